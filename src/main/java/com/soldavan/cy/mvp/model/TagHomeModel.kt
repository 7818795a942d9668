/*
 * Builds the tag-grid adapter for a home tab by matching the tab's title text against five fixed
 * categories and filling a TagBean list with a label, a mipmap icon and a numeric id for each tag.
 * Nothing is fetched or cached, so each getAdapter call creates a new list and a new
 * TagsAdapterSendOrder, and callers get independent adapters. The ids are grouped by hundreds per
 * category, and the 休闲娱乐 list reuses the hot-list entries with ids 1 to 5.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.R
import com.soldavan.cy.mvp.contract.TagHomeContract
import com.soldavan.cy.mvp.model.adpter_bean.TagBean
import com.soldavan.cy.mvp.ui.adapter.TagsAdapterSendOrder
import javax.inject.Inject

@FragmentScope
class TagHomeModel @Inject constructor(repositoryManager: IRepositoryManager) :
        BaseModel(repositoryManager), TagHomeContract.Model {
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The title must match exactly, so any other text, even with extra whitespace, falls through
     * to the else branch. ArrayList keeps insertion order, so the adapter receives the tags in the
     * order they are added.
     */
    override fun getAdapter(title: String): TagsAdapterSendOrder {
        when (title) {
            "热门推荐" -> {
                // These are five tags with ids 1 to 5, and the same five label, icon and id
                // triples appear again in the 休闲娱乐 list.
                val sftag = ArrayList<TagBean>()
                sftag.add(TagBean("吃美食", R.mipmap.eat_food, 1))
                sftag.add(TagBean("喝一杯", R.mipmap.hyb, 2))
                sftag.add(TagBean("K歌", R.mipmap.kkk, 3))
                sftag.add(TagBean("看电影", R.mipmap.kdy, 4))
                sftag.add(TagBean("同城向导", R.mipmap.tcxd, 5))
                return TagsAdapterSendOrder(sftag)
            }
            "丽人时尚" -> {
                val mstag = ArrayList<TagBean>()
                mstag.add(TagBean("化妆", R.mipmap.hz, 401))
                mstag.add(TagBean("美甲", R.mipmap.mj, 402))
                mstag.add(TagBean("美发", R.mipmap.mf, 403))
                mstag.add(TagBean("纹身", R.mipmap.ws2, 404))
                mstag.add(TagBean("约拍", R.mipmap.yp, 405))
                return TagsAdapterSendOrder(mstag)
            }
            "运动健康" -> {
                // These are sixteen sports tags numbered 201 to 216 in sequence. For example, 跑步
                // is the fourth tag, so its id is 204.
                val ydtag = ArrayList<TagBean>()
                ydtag.add(TagBean("羽毛球", R.mipmap.ymq, 201))
                ydtag.add(TagBean("高尔夫", R.mipmap.gef, 202))
                ydtag.add(TagBean("台球", R.mipmap.tq, 203))
                ydtag.add(TagBean("跑步", R.mipmap.pb, 204))
                ydtag.add(TagBean("游泳", R.mipmap.yy, 205))
                ydtag.add(TagBean("瑜伽", R.mipmap.yj, 206))
                ydtag.add(TagBean("网球", R.mipmap.wq, 207))
                ydtag.add(TagBean("骑行", R.mipmap.qx, 208))
                ydtag.add(TagBean("足球", R.mipmap.zq, 209))
                ydtag.add(TagBean("棒球", R.mipmap.bq, 210))
                ydtag.add(TagBean("射箭", R.mipmap.sj, 211))
                ydtag.add(TagBean("保龄球", R.mipmap.blq, 212))
                ydtag.add(TagBean("武术", R.mipmap.ws, 213))
                ydtag.add(TagBean("散打", R.mipmap.sd, 214))
                ydtag.add(TagBean("跆拳道", R.mipmap.tqd, 215))
                ydtag.add(TagBean("空手道", R.mipmap.ksq, 216))
                return TagsAdapterSendOrder(ydtag)
            }
            "休闲娱乐" -> {
                val yltag = ArrayList<TagBean>()
                // The ids are mixed here: ids 1 to 5 come from the hot list and 501 to 503 are
                // new. That gives eight tags whose ids do not form one range.
                yltag.add(TagBean("吃美食", R.mipmap.eat_food, 1))
                yltag.add(TagBean("喝一杯", R.mipmap.hyb, 2))
                yltag.add(TagBean("K歌", R.mipmap.kkk, 3))
                yltag.add(TagBean("看电影", R.mipmap.kdy, 4))
                yltag.add(TagBean("下午茶", R.mipmap.food2, 501))
                yltag.add(TagBean("同城向导", R.mipmap.tcxd, 5))
                yltag.add(TagBean("打游戏", R.mipmap.playgame, 502))
                yltag.add(TagBean("桌游", R.mipmap.zy2, 503))
                return TagsAdapterSendOrder(yltag)
            }
            "教育培训" -> {
                // These are fourteen education tags with ids 301 to 314.
                val jytag = ArrayList<TagBean>()
                jytag.add(TagBean("钢琴", R.mipmap.gq, 301))
                jytag.add(TagBean("小提琴", R.mipmap.xtq, 302))
                jytag.add(TagBean("吉他", R.mipmap.jt, 303))
                jytag.add(TagBean("英语", R.mipmap.yy2, 304))
                jytag.add(TagBean("法语", R.mipmap.fy, 305))
                jytag.add(TagBean("西班牙语", R.mipmap.xbyy, 306))
                jytag.add(TagBean("日语", R.mipmap.ry, 307))
                jytag.add(TagBean("绘画", R.mipmap.hh, 308))
                jytag.add(TagBean("书法", R.mipmap.sf, 309))
                jytag.add(TagBean("茶艺", R.mipmap.cy, 310))
                jytag.add(TagBean("插花", R.mipmap.ch, 311))
                jytag.add(TagBean("烘焙", R.mipmap.hp, 312))
                jytag.add(TagBean("咖啡", R.mipmap.kf, 313))
                jytag.add(TagBean("调酒", R.mipmap.tj, 314))

                return TagsAdapterSendOrder(jytag)
            }
            else -> {
                // An unrecognised title produces an adapter built with null rather than with an
                // empty list.
                return TagsAdapterSendOrder(null)
            }
        }
    }


    /**
     * This field is injected after construction, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
