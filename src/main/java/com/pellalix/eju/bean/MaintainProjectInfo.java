/*
 * Groups the goods of one maintenance item under its MaintainProject and adds up their cost. The
 * checked and enable flags are transient, so Gson leaves them out of JSON, and they serve only as
 * screen state. Instances sort by the project's type number.
 */
package com.pellalix.eju.bean;

import androidx.annotation.NonNull;

import com.pellalix.eju.entity.GoodsEntity;
import com.pellalix.eju.observer.UserHelper;

import app.util.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**自助保养一级项目*/
public class MaintainProjectInfo implements Comparable<MaintainProjectInfo>{
    /**自助保养项目*/
    @NonNull
    public MaintainProject project;
    /**二级项目缓存*/
    @NonNull
    public List<GoodsEntity> list = new ArrayList<>(1);
    /**选择中*/
    public transient boolean checked = false;
    /**禁用*/
    public transient boolean enable = false;

    /**构造函数*/
    public MaintainProjectInfo(@NonNull MaintainProject project) {
        this.project = project;
    }

    /**
     * 获取总价
     */
    public double getTotalAmount() {
        double totalAmount = 0;
        // VIP status is read once per call and applies to every goods entry in the loop.
        boolean isVip = UserHelper.getInstance().getUser().isVip();
        for (GoodsEntity goods : list) {
            double amount;
            // Throttle and nozzle cleaning fees always use the regular price, even for VIP users.
            // With price 100, vipPrice 80 and count 2, a VIP pays 160 for an ordinary item but 200
            // for a cleaning fee.
            if ((goods.getType() == GoodsType.SERVICE_FEE_THROTTLE_VALVE_CLEANING)
                    || goods.getType() == GoodsType.SERVICE_FEE_NOZZLE_CLEANING)
                amount = DecimalUtils.multiply2(goods.price,goods.count);
            else
                amount = DecimalUtils.multiply2(isVip ? goods.vipPrice : goods.price, goods.count);
            totalAmount = DecimalUtils.add2(totalAmount, amount);
        }
        // An empty list totals 0.
        return totalAmount;
    }

    @Override
    public int compareTo(MaintainProjectInfo o) {
        // Subtracting is safe here because the types only run from 0 to 6; BASIC sorts first.
        return project.getType() - o.project.getType();
    }
}
