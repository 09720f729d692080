package com.dorrovio.common.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorrovio.common.R;
import com.dorrovio.common.bean.product.ProductBean;
import com.chad.library.adapter.base.BaseViewHolder;

import app.core.StringDecoder;
import app.core.impl.util.ImageLoader;
import core.common.lib.util.PriceUtil;
import app.core.impl.util.TextBuilder;

import java.math.BigDecimal;
import java.util.List;

public class ProductOneHasStoreAdapter extends RecyclerAdapter<ProductBean> {

    public ProductOneHasStoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ProductBean item) {
        ImageLoader.load(item.getPic(), (ImageView) helper.getView(R.id.picSv));

        TextBuilder.Builder builder = TextBuilder.create("  ");

        switch (item.getType()) {
            case 1:
                // 淘宝
                if (StringDecoder.decode("").equals(item.getShopType())) {
                    builder.appendImage(R.drawable.icon_tianmao);
                } else {
                    builder.appendImage(R.drawable.icon_taobao);
                }
                break;
            case 2:
                // 唯品会
                builder.appendImage(R.drawable.icon_weipinhui);
                break;
            case 3:
                // 京东
                builder.appendImage(R.drawable.icon_jingdong);
                break;
            case 4:
                // 拼多多
                builder.appendImage(R.drawable.icon_pingduoduo);
                break;
        }

        builder.append(" ");
        builder.append(item.getTitle());

        helper.setText(R.id.titleTv, builder.build())
              .setText(R.id.finalPriceTv, item.getFinalPrice())
              .setText(R.id.originalPriceTv, StringDecoder.decode("") + item.getOriginalPrice())
              .setText(R.id.storeTv, item.getShopName());

        TextView originalPriceTv = helper.getView(R.id.originalPriceTv);
        originalPriceTv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        TextView saleTv = helper.getView(R.id.saleTv);
        TextView couponTv = helper.getView(R.id.couponTv);
        TextView priceV0Tv = helper.getView(R.id.priceV0Tv);

        saleTv.setText(StringDecoder.decode("") + item.getSale());
        priceV0Tv.setText(StringDecoder.decode("") + item.getPriceV0());

        if (item.getType() == 2) {
            saleTv.setVisibility(View.INVISIBLE);
        } else {
            saleTv.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(item.getCouponPrice()) && !StringDecoder.decode("").equals(item.getCouponPrice()) && !StringDecoder.decode("").equals(item.getCouponPrice())) {
            couponTv.setVisibility(View.VISIBLE);

            if (item.getType() == 2) {
                BigDecimal decimal = new BigDecimal(item.getCouponPrice());
                couponTv.setText(PriceUtil.format(decimal.multiply(BigDecimal.valueOf(10))).toString() + StringDecoder.decode(""));
            } else {
                couponTv.setText(item.getCouponPrice() + StringDecoder.decode(""));
            }
        } else {
            couponTv.setVisibility(View.GONE);
        }

        if (StringDecoder.decode("").equals(item.getIsBiJia())) {
            priceV0Tv.setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.biJiaTv)).setVisibility(View.VISIBLE);
        } else {
            priceV0Tv.setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.biJiaTv)).setVisibility(View.GONE);
        }
    }

    @Override
    public void setNewData(List<ProductBean> data) {
        super.setNewData(data);
    }
}
