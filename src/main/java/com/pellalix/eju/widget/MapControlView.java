/*
 * A vertical overlay with a traffic toggle and a locate button for a BaiduMap. This class attaches
 * no handlers until bindMap runs. Each handler then passes its action to mapChangeListener when
 * one is set. Only when none is set does it act on the bound map directly, either switching the
 * traffic layer or animating to the current position from LocationService.
 */
package com.pellalix.eju.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.pellalix.eju.R;

import app.location.LocationService;
import app.location.MapStatusUtils;

public class MapControlView extends LinearLayout {
    public CheckBox trafficCheckBox;
    public ImageButton locateButton;
    public abstract class OnMapChangeListener {
        public abstract void onTrafficChanged(boolean enabled);
        public abstract void onLocate(boolean move);
    }
    @Nullable
    public BaiduMap map;

    /**
     * The old check box listener is removed before the box is synced to the map's traffic state,
     * so syncing triggers no handler. Calling this again rebinds both controls to the new map.
     */
    public void bindMap(@NonNull BaiduMap map) {
        this.map = map;
        trafficCheckBox.setOnCheckedChangeListener(null);
        trafficCheckBox.setChecked(this.map.isTrafficEnabled());
        trafficCheckBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (mapChangeListener != null) {
                mapChangeListener.onTrafficChanged(isChecked);
            } else if (this.map != null) {
                this.map.setTrafficEnabled(isChecked);
            }
        });
        // The listener is always told move=true from this button.
        locateButton.setOnClickListener(v -> {
            if (mapChangeListener != null) {
                mapChangeListener.onLocate(true);
            } else if (this.map != null) {
                MapStatusUtils.animateTo(this.map, LocationService.getInstance().getLatLng());
            }
        });
    }

    @Nullable
    public OnMapChangeListener mapChangeListener;

    /**
     * May be set before or after bindMap, because the handlers read this field at click time.
     */
    public void setOnMapChangeListener(@Nullable OnMapChangeListener mapChangeListener) {
        this.mapChangeListener = mapChangeListener;
    }

    public MapControlView(Context context) {
        this(context, null);
    }

    public MapControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public MapControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Children from widget_map_control are stacked vertically and centred horizontally. The
        // layout must contain check_box and locate, or the lookups below return null.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBaselineAligned(false);
        inflate(context, R.layout.widget_map_control, this);
        trafficCheckBox = findViewById(R.id.check_box);
        locateButton = findViewById(R.id.locate);
    }
}
