/*
 * Lists the self-service maintenance items, each with a numeric type, a title, interval text, two
 * button labels and an editable flag. THROTTLE and NOZZLE are the only items with empty button
 * labels and editable set to false. valueOf(GoodsType) maps a goods type to the item it belongs
 * to. GEAR_OIL maps to DRIVE_SYSTEM, and any goods type not listed falls into BASIC.
 * MaintainProjectInfo.compareTo sorts by the type numbers, so the order 0 to 6 sets the display
 * order.
 */
package com.pellalix.eju.bean;

import androidx.annotation.Nullable;

/**自助保养项目*/
public enum MaintainProject {
    /**basic*/BASIC(0,"基础保养服务", "每2000km或6个月/次", "更换品牌与型号","保存", true),
    /**spark_plug*/SPARK_PLUG(1,"更换火花塞", "每30000km或24个月/次","更换品牌与型号","保存", true),
    /**brake_front*/BRAKE_FRONT(2,"更换前刹车片", "每2000km或6个月/次","更换品牌","保存", true),
    /**brake_rear*/BRAKE_REAR(3,"更换后刹车片", "每2000km或6个月/次", "更换品牌","保存", true),
    /**drive_system*/DRIVE_SYSTEM(4,"传动系统养护", "每2000km或6个月/次", "更换品牌","保存", true),
    /**throttle*/THROTTLE(5,"发动机节气门清洗工时费", "每10000km", "","", false),
    /**nozzle*/NOZZLE(6,"发动机喷油嘴清洗工时费", "每10000km", "", "", false);
    /**类型*/
    public int type;
    /**标题*/
    public String title;
    /**描述1*/
    public String text1;
    /**按钮1*/
    public String button1;
    /**按钮2*/
    public String button2;
    /**可编辑*/
    public boolean editable;

    MaintainProject(int type, String title, String text1, String button1, String button2, boolean editable) {
        this.type = type;
        this.title = title;
        this.text1 = text1;
        this.button1 = button1;
        this.button2 = button2;
        this.editable = editable;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getText1() {
        return text1;
    }

    public String getButton1() {
        return button1;
    }

    public String getButton2() {
        return button2;
    }

    public boolean editable(){
        return editable;
    }

    /**服务类型转换为自助保养项目*/
    @Nullable
    public static MaintainProject valueOf(@Nullable GoodsType type) {
        // A null goods type returns null rather than BASIC, so callers can tell a missing type
        // apart from an unlisted one.
        if (type != null) {
            switch (type) {
                case SPARK_PLUG:
                    return SPARK_PLUG;
                case BRAKE_FRONT:
                    return BRAKE_FRONT;
                case BRAKE_REAR:
                    return BRAKE_REAR;
                case GEAR_OIL:
                    return DRIVE_SYSTEM;
                case SERVICE_FEE_THROTTLE_VALVE_CLEANING:
                    return THROTTLE;
                case SERVICE_FEE_NOZZLE_CLEANING:
                    return NOZZLE;
                // Any other GoodsType constant is counted as basic maintenance.
                default:
                    return BASIC; // 基础保养
            }
        }
        return null;
    }
}
