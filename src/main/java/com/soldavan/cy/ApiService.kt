/*
 * Declares the app's HTTP endpoints for Retrofit: login and profile updates, location, service
 * person lists and details, orders, messages, balance and withdrawal, payment, ID check, nearby
 * place search and APK download. Each call returns an RxJava Observable. Most calls are GETs that
 * send every argument, including the user token, as a query parameter. Only uploadUserLogo is a
 * multipart POST. Replies come wrapped in BaseResponse<T>, except the place search, which maps
 * straight to GD_List_Bean, and the APK download, which yields the raw ResponseBody.
 */
package com.soldavan.cy

import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.adpter_bean.Msg_Dyn_ListBean
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean
import com.soldavan.cy.mvp.model.data_bean.AliPayResp
import com.soldavan.cy.mvp.model.data_bean.AuthBean
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.CheckRsult
import com.soldavan.cy.mvp.model.data_bean.CommTagBean
import com.soldavan.cy.mvp.model.data_bean.GD_List_Bean
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean
import com.soldavan.cy.mvp.model.data_bean.GrilListBeanBase
import com.soldavan.cy.mvp.model.data_bean.HomeDynListBean
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber
import com.soldavan.cy.mvp.model.data_bean.OrderDetailsBean
import com.soldavan.cy.mvp.model.data_bean.OrderListBean
import com.soldavan.cy.mvp.model.data_bean.RegisterBean
import com.soldavan.cy.mvp.model.data_bean.SendMsgResult
import com.soldavan.cy.mvp.model.data_bean.SendOrderResultBean
import com.soldavan.cy.mvp.model.data_bean.WechatPayBean
import com.soldavan.cy.mvp.model.db_bean.User

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    /**
     * 登录
     * lat 纬度
     * lng 经度
     * city 城市
     * province 省份
     * district 区县
     * phone 手机号码
     * verifyCode 验证码
     */
    @GET("API/User/Login")
    fun doSign(@Query("lat") lat: Double,
               @Query("lng") lng: Double,
               @Query("city") city: String,
               @Query("province") province: String,
               @Query("district") district: String,
               @Query("phone") phone: String,
               @Query("verifyCode") verifyCode: String): Observable<BaseResponse<User>>

    /**
     * 更新用户信息（注册界面，设置页别用此接口）
     */
    @GET("API/User/UpdataUserInfo")
    fun updataUserInfoForRegiser(@Query("username") username: String,
                        @Query("birthday") birthday: Long,
                        @Query("gendal") gendal: Int,
                        @Query("token") token: String): Observable<BaseResponse<RegisterBean>>

    /**
     * 更新用户信息（设置页，注册页别用此接口）
     */
    @GET("API/User/UpdataUserInfo")
    fun updataUserInfoForSetting(@Query("username") username: String,
                        @Query("height") height: Int,
                        @Query("accupation") accupation: String,
                        @Query("intro") intro: String,
                        @Query("weight") weight: Int,
                        @Query("birthday") birthday: Long,
                        @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 高德地图周边搜索
     * page 页数
     * key 固定值id
     * citylimit 城市限制
     * offset 条数
     * types 类型
     * radius 半径
     * location 要搜索的位置
     */
    @Headers("Domain-Name:GD")
    @GET("/v3/place/around")
    fun getSendOrderListForGD(@Query("key") key: String,
                              @Query("keywords") keywords: String,
                              @Query("city") city: String,
                              @Query("citylimit") citylimit: Boolean,
                              @Query("offset") offset: Int,
                              @Query("page") page: Int,
                              @Query("extensions") extensions: String,
                              @Query("types") types: String,
                              @Query("radius") radius: String,
                              @Query("location") location: String): Observable<GD_List_Bean>


    /**
     * 退出
     */
    @GET("API/User/Logout")
    fun signOut(@Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 获取短信验证码
     * phones 手机号码
     * qd 随机数
     * type 类型 客户端为4
     */
    @GET("API/User/SendVerificationCode")
    fun getMsgCode(@Query("phones") phones: String,
                   @Query("qd") qd: String,
                   @Query("type") type: String, @Query("smsType") smsType: String): Observable<BaseResponse<SendMsgResult>>

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("File")
    fun uploadUserLogo(@Query("token") token: String, @Part partList: MultipartBody.Part): Observable<BaseResponse<Any>>

    /**
     * 修改推送token
     * token 用户token
     * tokenType 类型 (ios为3)
     * deviceToken 传的值
     */
    @GET("API/User/UpdataUserDeviceInfo")
    fun uploadPushToken(@Query("token") token: String,
                        @Query("tokenType") tokentype: String,
                        @Query("deviceToken") deviceToken: String): Observable<BaseResponse<Any>>

    /**
     * 更新用户地理位置信息
     */
    @GET("API/User/UpdataUserLocation")
    fun uploadLocation(@Query("lat") lat: Double,
                       @Query("lng") lng: Double,
                       @Query("province") province: String,
                       @Query("city") city: String,
                       @Query("district") district: String,
                       @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 获取服务人员列表
     * lat 纬度
     * lng 经度
     * farthestDistance 半径距离
     * pagesize 页面大小
     */
    @GET("API/ServerAudit/GetServerPersonV2")
    fun getServerPersons(@Query("lat") lat: Double,
                         @Query("lng") lng: Double,
                         @Query("farthestDistance") farthestDistance: Int,
                         @Query("pagesize") pagesize: Int,
                         @Query("token") token: String): Observable<BaseResponse<GrilListBeanBase>>

    /**
     * 获取服务人员详情
     */
    @GET("API/ServerAudit/GetServerPersoDetail")
    fun getServerPersonDetails(@Query("userid") userid: String,
                               @Query("token") token: String): Observable<BaseResponse<GirlDetailsBean>>


    /**
     * 下单
     */
    @GET("API/Order/CreatedOrderForDate")
    fun sendOrder(@Query("buyer") buyer: String,
                  @Query("price") price: Double,
                  @Query("shopname") shopname: String,
                  @Query("shoplat") shoplat: Double,
                  @Query("shoplng") shoplng: Double,
                  @Query("skillid") skillid: Int,
                  @Query("datehour") datehour: Double,
                  @Query("starttime") starttime: Long,
                  @Query("comment") comment: String,
                  @Query("address") address: String,
                  @Query("token") token: String): Observable<BaseResponse<SendOrderResultBean>>


    /**
     * 上传认证资料
     * videourl 视频地址
     * headurl 头像地址
     * extentid 图片列表 json格式
     */
    @GET("API/ServerAudit/ServerPersonAudit")
    fun uploadAuthData(@Query("token") token: String,
                       @Query("videourl") videourl: String,
                       @Query("headurl") headurl: String,
                       @Query("extentid") extentid: String): Observable<BaseResponse<Any>>

    /**
     * 获取认证状态
     */
    @GET("API/ServerAudit/GetAuditResult")
    fun getAuthState(@Query("token") token: String): Observable<BaseResponse<AuthBean>>

    /**
     * 获取个人页面小红点数据
     */
    @GET("/API/User/Prompt")
    fun getMyselfPortNumber(@Query("token") token: String): Observable<BaseResponse<MySelfNumber>>


    /**
     * 获取订单详情
     */
    @GET("API/Order/GetOrderDetail")
    fun getOrderDetails(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<OrderDetailsBean>>


    /**
     * 订单列表
     * lastTime 根据时间戳对比
     * pagesize 页面大小
     * type 订单类型
     */
    @GET("API/Order/GetOrderList")
    fun getOrderList(@Query("lastTime") lastTime: Long,
                     @Query("pagesize") pagesize: Int,
                     @Query("type") type: Int, @Query("token") token: String): Observable<BaseResponse<OrderListBean>>

    /**
     * 订单接受或者拒绝
     * isAgree true接受 false拒绝
     */
    @GET("API/Order/IsAgree")
    fun isAgree(@Query("ordernum") ordernum: String, @Query("isAgree") isAgree: Boolean, @Query("token") token: String): Observable<BaseResponse<OrderResult>>

    /**
     * 用户服务完成
     * lat 纬度
     * lng 经度
     * scenevideo 现场视频
     * extentid 图片列表
     */
    @GET("API/Order/CompleteDate")
    fun complete(
            @Query("lat") lat: Double,
            @Query("lng") lng: Double,
            @Query("scenevideo") scenevideo: String,
            @Query("extentid") extentid: String,
            @Query("ordernum") ordernum: String,
            @Query("token") token: String): Observable<BaseResponse<OrderResult>>

    /**
     * 取消订单
     */
    @GET("API/Order/CancelDate")
    fun doCancle(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<OrderResult>>

    /**
     * 获取动态页面文字
     */
    @GET("API/Message/GetDynamicMsg")
    fun getHomeDynText(@Query("pagesize") pagesize: Int,
                       @Query("token") token: String): Observable<BaseResponse<List<HomeDynListBean>>>

    /**
     * 删除订单
     */
    @GET("API/Order/DeleteOrder")
    fun doDelete(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 获取小秘书消息
     */
    @GET("API/Message/GetSecretaryMessageList")
    fun getMsg_TideData(@Query("pagesize") pagesize: Int,
                        @Query("lastid") lastid: Int,
                        @Query("token") token: String): Observable<BaseResponse<Msg_Dyn_ListBean>>

    /**
     * 获取订单消息
     */
    @GET("API/Message/GetOrderMessageList")
    fun getMsg_DynData(@Query("pagesize") pagesize: Int,
                       @Query("lastid") lastid: Int,
                       @Query("token") token: String): Observable<BaseResponse<Msg_Dyn_ListBean>>

    /**
     * 清空所有系统消息
     */
    @GET("API/Message/ClearAllSystemMsg")
    fun clearTideMsgList(@Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 确认现金退款
     */
    @GET("API/Order/refund")
    fun reFound(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 举报
     * complaintype 投诉类型
     * complainuserid 被投诉人信息
     */
    @GET("API/ServerAudit/Complain")
    fun report(@Query("complainuserid") complainuserid: String,
               @Query("content") content: String,
               @Query("complaintype") complaintype: Int,
               @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 设置消息已读
     */
    @GET("API/Message/SetMessageRead")
    fun setMsgReaded(@Query("msgType") msgType: Int, @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 取消订单询问
     */
    @GET("/API/Order/CancelPrompt")
    fun cancelPrompt(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 提现
     * money 金钱
     * account 提现账号
     * realname 真实姓名
     */
    @GET("API/User/Withdraw")
    fun getBalance(@Query("money") ammout: Double?,
                   @Query("account") alipayAccout: String,
                   @Query("realname") alipayName: String, @Query("token") token: String): Observable<BaseResponse<Any>>

    /**
     * 评论
     * video 视频
     * date 时间
     * tags 标签
     * content 评论内容
     */
    @GET("API/Order/Appraise")
    fun comm(@Query("video") video: Int,
             @Query("date") date: Int,
             @Query("tags") tags: String,
             @Query("buyerComment") content: String,
             @Query("ordernum") ordernum: String,
             @Query("token") token: String): Observable<BaseResponse<OrderResult>>

    /**
     * 获取标签
     */
    @GET("API/Order/getTags")
    fun getTags(@Query("ordernum") ordernum: String, @Query("token") token: String): Observable<BaseResponse<ArrayList<CommTagBean>>>

    /**
     * 获取用户余额
     */
    @GET("API/User/GetUserBalance")
    fun getBalance(@Query("token") token: String): Observable<BaseResponse<Double>>

    /**
     * 获取用户余额
     */
    @GET("API/User/GetUserBalance")
    fun getUserBalance(@Query("token") token: String): Observable<BaseResponse<Double>>


    /**
     * 获取余额明细
     * type 明细类型（1.收入，2支出，3全部）
     * pagesize 分页大小
     * lastid 最后一个记录
     */
    @GET("API/User/GetUserBalanceDeail")
    fun getAccoutDetails(@Query("type") type: Int, @Query("pagesize") pagesize: Int, @Query("lasttime") lastid: Long, @Query("token") token: String): Observable<BaseResponse<AccoutDetailsBean>>


    /**
     * 选择小姐姐
     */
    @GET("API/Order/SetDatePerson")
    fun selectGirls(@Query("orderId") orderId: String, @Query("seller") seller: String, @Query("token") token: String): Observable<BaseResponse<OrderResult>>

    /**
     * 微信支付
     */
    @GET("API/Order/Wxpay")
    fun weChatPay(@Query("isUseBalance") isUseBalance: Boolean, @Query("token") token: String, @Query("ordernum") ordernum: String, @Query("balancePayType") balancePayType: Int): Observable<BaseResponse<WechatPayBean>>


    /***
     * 支付宝支付
     */
    @GET("API/Order/Alipay")
    fun alipay(@Query("isUseBalance") isUseBalance: Boolean, @Query("token") token: String, @Query("ordernum") ordernum: String, @Query("balancePayType") balancePayType: Int): Observable<BaseResponse<AliPayResp>>


    /**
     * 实名认证
     */
    @GET("/API/User/CheckID")
    fun authCard(@Query("name") name: String, @Query("id") id: String, @Query("token") token: String): Observable<BaseResponse<CheckRsult>>


    /**
     * 下载安装包
     */
    @Headers("Domain-Name:DL")
    @GET("/Content/apps/cy.apk")
    fun downloadApk(): Observable<ResponseBody>

}
