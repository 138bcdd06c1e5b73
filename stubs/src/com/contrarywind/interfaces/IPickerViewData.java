// Stand-in for contrarywind WheelView's IPickerViewData.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
