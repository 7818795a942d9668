/*
 * Renders account transaction records as list rows. convert fills each row's avatar, name, label,
 * signed amount and time text, and getTypeDec turns transactionType into a bracketed label. The
 * sign and time text come from a separate type field, and type 4 records show status-dependent
 * arrival text.
 */
package com.soldavan.cy.mvp.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.soldavan.cy.R;
import com.soldavan.cy.mvp.model.data_bean.AccoutDetailsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountDetailsAdapter extends BaseQuickAdapter<AccoutDetailsBean.Bean, BaseViewHolder> {
    public AccountDetailsAdapter(@Nullable List<AccoutDetailsBean.Bean> data) {
        super(R.layout.item_account_details_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccoutDetailsBean.Bean item) {
        GlideArms.with(helper.itemView).load(item.getHeadurl()).placeholder(R.mipmap.default_image).into((CircleImageView) helper.getView(R.id.head));
        helper.setText(R.id.tv_name, item.getOrderskillname());
        helper.setText(R.id.tv_type, getTypeDec(item.getTransactionType()));
        Double money = item.getMoney();
        // Stays "unknown operation" when type is outside 1 to 4. Types 1 and 3 get a plus sign and
        // types 2 and 4 a minus, so money 12.5 with type 2 shows "-12.5".
        String moneyStr = "未知操作";
        if (item.getType() == 1 || item.getType() == 3) {
            moneyStr = "+" + money;
        } else if (item.getType() == 2 || item.getType() == 4) {
            moneyStr = "-" + money;
        }
        helper.setText(R.id.tv_details, moneyStr);
        // Kept as "unknown time" when a type 4 record has a status other than 0, 1 or 2.
        String timeStr = "未知时间";
        if (item.getType() == 4) {
            switch (item.getStatus()) {
                case 0:
                    // Status 0 shows an expected arrival two calendar days after the record time,
                    // formatted to the second, e.g. a record at 09:30 reads 09:30 two days later.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(item.getTime()));
                    calendar.add(Calendar.DAY_OF_YEAR, 2);
                    timeStr = "预计到账时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(calendar.getTime().getTime()));
                    break;
                case 1:
                    timeStr = "已到账";
                    break;
                case 2:
                    timeStr = "未到账[" + item.getFailreason() + "]";
                    break;
            }
        } else {
            // All other types show the record time at minute precision, with no status text.
            timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getTime()));
        }
        helper.setText(R.id.tv_time, timeStr);
    }

    /**
     * Reads transactionType, not the type field used for the sign, so the label and the sign come
     * from independent codes. Values 1 to 6 map to fixed labels and anything else to "[unknown
     * operation]".
     */
    private String getTypeDec(int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "[订单收入]";
                break;
            case 2:
                typeStr = "[订单支出]";
                break;
            case 3:
                typeStr = "[退款]";
                break;
            case 4:
                typeStr = "[支付宝充值]";
                break;
            case 5:
                typeStr = "[微信充值]";
                break;
            case 6:
                typeStr = "[余额提现]";
                break;
            default:
                typeStr = "[未知操作]";
                break;
        }
        return typeStr;
    }
}
