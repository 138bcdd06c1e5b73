/*
 * Edits the signed-in user's shop profile and submits it through the presenter. Each form listener
 * writes straight into the shared shopInfo, so saving never reads the views. Images go from an
 * adapter click to openPictureSelector, then onActivityResult, then uploadSelectedMedia and
 * presenter.saveShopImages; onFiles writes the returned URLs into the adapters and into shopInfo's
 * comma-joined logo, license and photo strings. onMyShop replaces shopInfo with the loaded
 * ShopEntity, and that type decides between update and create. The adapters are created in
 * initView and used by initData and initListener, so initView has to run first.
 */
package com.pellalix.eju.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.pellalix.eju.BaseActivity;
import com.pellalix.eju.adapter.UploadAdapter;
import com.pellalix.eju.bean.LocationInfo;
import com.pellalix.eju.bean.ShopInfo;
import com.pellalix.eju.contract.ShopEditContract$Presenter;
import com.pellalix.eju.dialog.AlertDialog;
import com.pellalix.eju.dialog.MyDialog;
import com.pellalix.eju.entity.FileEntity;
import com.pellalix.eju.entity.ShopEntity;
import com.pellalix.eju.map.LocationActivity;
import com.pellalix.eju.mvp.BaseView;
import com.pellalix.eju.observer.UserHelper;
import com.pellalix.eju.picture.GlideEngine;

import app.util.ActivityUtils;
import app.util.CollectionUtils;
import app.util.StringUtils;
import app.util.TextWatcherAdapter;
import app.api.ConfigKeys;
import app.callback.ShopFileCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view for the shop-edit presenter. The presenter calls back into onMyShop, onFiles,
 * onShopCreated and onShopUpdated, and each of these clears the loading state first.
 */
public class ShopEditActivity extends BaseActivity<ShopEditContract$Presenter> implements ShopFileCallback {

    @BindView(com.pellalix.eju.R.id.mGridLogo) public RecyclerView mGridLogo;
    @BindView(com.pellalix.eju.R.id.mGridPictures) public RecyclerView mGridPictures;
    @BindView(com.pellalix.eju.R.id.mGridCertificates) public RecyclerView mGridCertificates;
    @BindView(com.pellalix.eju.R.id.editName) public EditText editName;
    @BindView(com.pellalix.eju.R.id.editCompany) public EditText editCompany;
    @BindView(R.id.tv_location) public TextView tvLocation;
    @BindView(com.pellalix.eju.R.id.editContact1) public EditText editContact1;
    @BindView(com.pellalix.eju.R.id.editPhone1) public EditText editPhone1;
    @BindView(com.pellalix.eju.R.id.editContact2) public EditText editContact2;
    @BindView(com.pellalix.eju.R.id.editPhone2) public EditText editPhone2;
    @BindView(com.pellalix.eju.R.id.editContact3) public EditText editContact3;
    @BindView(com.pellalix.eju.R.id.editPhone3) public EditText editPhone3;
    @BindView(com.pellalix.eju.R.id.cbx_newest) public CheckBox cbx_newest;
    @BindView(com.pellalix.eju.R.id.cbx_used) public CheckBox cbx_used;
    @BindView(com.pellalix.eju.R.id.cbx_rental) public CheckBox cbx_rental;
    @BindView(com.pellalix.eju.R.id.cbx_maintain) public CheckBox cbx_maintain;
    @BindView(com.pellalix.eju.R.id.cbx_tyre_change) public CheckBox cbx_tyre_change;
    @BindView(com.pellalix.eju.R.id.cbx_road_rescue) public CheckBox cbx_road_rescue;
    @BindView(com.pellalix.eju.R.id.cbx_home_boost) public CheckBox cbx_home_boost;
    @BindView(com.pellalix.eju.R.id.cbx_home_repair) public CheckBox cbx_home_repair;
    @BindView(com.pellalix.eju.R.id.cbx_wash_self) public CheckBox cbx_wash_self;
    @BindView(com.pellalix.eju.R.id.cbx_tyre_repair) public CheckBox cbx_tyre_repair;
    @BindView(com.pellalix.eju.R.id.editDesc) public EditText editDesc;
    @BindView(com.pellalix.eju.R.id.tvLength) public TextView tvLength;

    /**
     * Starts as a blank ShopInfo for a new shop. onMyShop swaps in the loaded ShopEntity, and the
     * listeners write into whichever object is current at the time.
     */
    @NonNull public ShopInfo shopInfo = new ShopInfo();
    /**
     * Built on the first back press and reused after that.
     */
    @Nullable public AlertDialog exitDialog;
    public UploadAdapter logoAdapter;
    public UploadAdapter certificateAdapter;
    public UploadAdapter pictureAdapter;

    /**
     * Certificate slot chosen before the picker opens, read again in onFiles for request 1012. It
     * has to survive the round trip through the picker and the upload.
     */
    public int certificatePosition;

    @Override
    public int layoutResId() {
        return com.pellalix.eju.R.layout.activity_shop_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle(com.pellalix.eju.R.string.shop_edit_activity_set_title);
        // The adapters set here were built in initView, so they must not be null yet.
        mGridLogo.setAdapter(logoAdapter);
        mGridCertificates.setAdapter(certificateAdapter);
        mGridPictures.setAdapter(pictureAdapter);

        // Nothing is loaded for a guest or without a presenter. The result arrives in onMyShop,
        // which clears the loading state.
        if (presenter != null && UserHelper.getInstance().isLoggedIn()) {
            setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
            presenter.loadMyShop();
        }
    }

    @Override
    public void initListener() {
        // Each watcher copies the text into the current shopInfo. The fields are therefore already
        // up to date when the save button checks and sends them.
        editName.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.name = text;
            }
        });

        editCompany.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.company = text;
            }
        });

        editPhone1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.phone1 = text;
            }
        });

        editContact1.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.contact1 = text;
            }
        });

        editPhone2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.phone2 = text;
            }
        });

        editContact2.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.contact2 = text;
            }
        });

        editPhone3.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.phone3 = text;
            }
        });

        editContact3.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.contact3 = text;
            }
        });

        logoAdapter.setOnItemClickListener((adapter, holder, view) -> {
            switch (view.getId()) {
                case androidx.appcompat.R.id.add:
                    // Opens the picker for one image with a 1:1 ratio and no cropping. The result
                    // comes back under 1199.
                    openPictureSelector(1, false, new int[]{1, 1}, 1199);
                    break;
                case R.id.delete:
                    // remove the logo
                    shopInfo.logo = null;
                    logoAdapter.clear();
                    // The logo grid has one cell, so only position 0 needs redrawing.
                    logoAdapter.notifyItemChanged(0);
                    break;
                default:
                    break;
            }
        });

        certificateAdapter.setOnItemClickListener((adapter, holder, view) -> {
            switch (view.getId()) {
                case androidx.appcompat.R.id.add:
                    // The slot is stored now because the upload result arrives later, in onFiles,
                    // without a position.
                    ShopEditActivity.this.certificatePosition = holder.getAdapterPosition();
                    openPictureSelector(1, false, new int[]{16, 9}, 1200);
                    break;
                case R.id.delete:
                    // clear this slot and rebuild the comma-separated license list
                    int position2 = holder.getAdapterPosition();
                    // Keeps the three slots in place by setting this one to null instead of
                    // removing it.
                    certificateAdapter.setItem(position2, null);
                    certificateAdapter.notifyItemChanged(position2);
                    List<String> list = certificateAdapter.getData();
                    StringBuilder urls = new StringBuilder();
                    for (String url : list) {
                        if (url != null) {
                            urls.append(url).append(",");
                        }
                    }
                    int len = urls.length();
                    // Example: slots [a, null, c] build "a,c," and the trailing comma is cut,
                    // giving "a,c". If all slots are null, license becomes null, and saving then
                    // fails the license check. Positions are lost in the joined string, so on
                    // reload "a,c" fills slots 0 and 1.
                    if (len > 0) {
                        shopInfo.license = urls.toString().substring(0, len - 1);
                    } else {
                        shopInfo.license = null;
                    }
                    break;
                default:
                    break;
            }
        });

        pictureAdapter.setOnItemClickListener((adapter, holder, view) -> {
            switch (view.getId()) {
                case androidx.appcompat.R.id.add:
                    // Example: with getItemCount() at 3, up to 5 - 2 = 3 images may be picked,
                    // keeping the total at five. The result returns under 1201.
                    openPictureSelector(5 - (pictureAdapter.getItemCount() - 1), false, new int[]{3, 2}, 1201);
                    break;
                case R.id.delete:
                    int position2 = holder.getAdapterPosition();
                    // The count is read before the removal, so the full check below and the
                    // decrement both see the old count. With 5 photos, the add cell is re-inserted
                    // and 4 remain. With 1 photo, the count drops to 0 and photo becomes null.
                    int itemCount2 = pictureAdapter.getRealCount();
                    pictureAdapter.getData().remove(position2);
                    pictureAdapter.notifyItemRemoved(position2);
                    // the list was full, so the "add" cell comes back
                    if (itemCount2 >= 5) {
                        pictureAdapter.notifyItemInserted(pictureAdapter.getItemCount() - 1);
                    }
                    if (--itemCount2 > 0) {
                        List<String> urls = pictureAdapter.getData();
                        StringBuilder pictures = new StringBuilder();
                        // Unlike licenses, photo entries are joined without a null check.
                        for (String url : urls) {
                            pictures.append(url).append(",");
                        }
                        shopInfo.photo = pictures.toString().substring(0, pictures.length() - 1);
                    } else {
                        shopInfo.photo = null;
                    }
                    break;
                default:
                    break;
            }
        });

        // Each box maps to one boolean on shopInfo. Checking a box in onMyShop fires this listener
        // again, with the same value, on the loaded entity.
        cbx_newest.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.sale_newest = checked);
        cbx_used.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.sale_used = checked);
        cbx_rental.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.rental = checked);
        cbx_maintain.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.maintain = checked);
        cbx_tyre_change.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.tyre_change = checked);
        cbx_road_rescue.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.road_rescue = checked);
        cbx_home_boost.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.home_boost = checked);
        cbx_home_repair.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.home_repair = checked);
        cbx_wash_self.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.wash_self = checked);
        cbx_tyre_repair.setOnCheckedChangeListener((compoundButton, checked) -> shopInfo.tyre_repair = checked);

        editDesc.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(@NonNull String text) {
                shopInfo.desc = text;
                // Shows the current length against the 100-character cap set in initView.
                tvLength.setText(ShopEditActivity.this.getString(com.pellalix.eju.R.string.input_length_2d, text.length(), 100));
            }
        });
    }

    @Override
    public void initView() {
        // All three adapters must exist before initData and initListener run, because both use
        // them without null checks.
        logoAdapter = new UploadAdapter(1, 1, 0, true);
        certificateAdapter = new UploadAdapter(1, 3, 3, true);
        pictureAdapter = new UploadAdapter(1, 5, 0, true);
        // The filter also applies to setText, so a longer stored description loaded in onMyShop is
        // cut to 100 characters.
        editDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        tvLength.setText(getString(com.pellalix.eju.R.string.input_length_2d, 0, 100));
        // One label string per cell: one for the logo, three for the certificates, five identical
        // ones for the pictures.
        logoAdapter.setItems(new ArrayList<String>() {
            {
                add(ShopEditActivity.this.getString(com.pellalix.eju.R.string.shop_edit_activity_get_string_3));
            }
        });
        certificateAdapter.setItems(new ArrayList<String>() {
            {
                add(ShopEditActivity.this.getString(com.pellalix.eju.R.string.shop_edit_activity_get_string));
                add(ShopEditActivity.this.getString(com.pellalix.eju.R.string.shop_edit_activity_get_string_2));
                add(ShopEditActivity.this.getString(com.pellalix.eju.R.string.organization_code_certificate));
            }
        });
        // Three null slots, so setItem can fill any slot by index. Arrays.asList gives a
        // fixed-size list, so slots can be replaced but not added or removed; onMyShop later swaps
        // in a growable ArrayList.
        certificateAdapter.setData(Arrays.asList(new String[3]));
        pictureAdapter.setItems(new ArrayList<String>() {
            {
                for (int index = 0; index < 5; index++) {
                    add(ShopEditActivity.this.getString(com.pellalix.eju.R.string.hint_upload_shop_pictures));
                }
            }
        });
    }

    @Nullable
    @Override
    public ShopEditContract$Presenter createPresenter() {
        // The presenter receives this activity and reports results through the callback methods
        // below.
        return new ShopEditPresenterImpl(this);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves the screen directly. Only the negative button finishes the activity,
        // and any other button just dismisses the dialog. Because the dialog is not cancelable, it
        // closes only through its buttons.
        if (exitDialog == null) {
            exitDialog = new MyDialog(thisActivity())
                    .setMessageRes(com.pellalix.eju.R.string.shop_edit_activity_set_message_res)
                    .setMessageGravity(Gravity.CENTER)
                    .setFirstButtonRes(com.pellalix.eju.R.string.negative)
                    .setSecondButtonRes(com.pellalix.eju.R.string.shop_edit_activity_set_second_button_res)
                    .setListener((d, which) -> {
                        d.dismiss();
                        if (which == R.id.negative) {
                            thisActivity().finish();
                        }
                    })
                    .setCancelable(false);
        }
        exitDialog.show();
    }

    @Nullable
    @Override
    public String[] getParamKeys() {
        // Supplies the shared request parameter keys to the base class.
        return ConfigKeys.paramKeys;
    }

    @Override
    public void onShopCreated(@Nullable Throwable throwable, @Nullable String requestName) {
        // This shows the same finishing dialog as onShopUpdated, and only when no throwable came
        // back.
        resetState();
        // A failed create only clears the loading state; no message is shown here.
        if (throwable == null) {
            AlertDialog successDialog = new MyDialog(thisActivity())
                    .setMessage(getString(com.pellalix.eju.R.string.certification_activity_set_message))
                    .setSecondButtonRes(com.pellalix.eju.R.string.i_got_it)
                    .setListener((d, which) -> {
                        d.dismiss();
                        thisActivity().finish();
                    })
                    .setCancelable(false);
            successDialog.show();
        }
    }

    @Override
    public void onShopUpdated(@Nullable Throwable t, @Nullable String requestName) {
        resetState();
        // Same as onShopCreated: a failure leaves the screen open with the loading state cleared.
        if (t == null) {
            AlertDialog successDialog = new MyDialog(thisActivity())
                    .setMessage(getString(com.pellalix.eju.R.string.certification_activity_set_message))
                    .setSecondButtonRes(com.pellalix.eju.R.string.i_got_it)
                    .setListener((d, which) -> {
                        d.dismiss();
                        thisActivity().finish();
                    })
                    .setCancelable(false);
            successDialog.show();
        }
    }

    @Override
    public void onFiles(int requestCode, @Nullable Throwable t, @Nullable List<FileEntity> files) {
        // The state is reset before any check, so the loading indicator clears on an error or an
        // empty result too.
        resetState();
        if (t == null && !CollectionUtils.isEmpty(files)) {
            showToast(com.pellalix.eju.R.string.instructor_activity_show_message);
            switch (requestCode) {
                case 1011:
                    // Only the first returned file is used for the logo.
                    shopInfo.logo = files.get(0).fileUrl;
                    logoAdapter.setSingleItem(shopInfo.logo);
                    logoAdapter.notifyItemChanged(0);
                    break;
                case 1012:
                    // Places the URL in the slot recorded when the picker opened, then rebuilds
                    // the license string the same way the delete branch does. Example: [a, new,
                    // null] gives "a,new".
                    certificateAdapter.setItem(certificatePosition, files.get(0).fileUrl);
                    certificateAdapter.notifyItemChanged(certificatePosition);
                    List<String> list1 = certificateAdapter.getData();
                    StringBuilder urls1 = new StringBuilder();
                    for (String url1 : list1) {
                        if (url1 != null) {
                            urls1.append(url1).append(",");
                        }
                    }
                    shopInfo.license = urls1.toString().substring(0, urls1.length() - 1);
                    break;
                case 1013:
                    String photo = shopInfo.photo;
                    // Existing photos are kept and the new URLs appended. Example: photo "a" plus
                    // uploads b and c gives "a,b,c," and then "a,b,c".
                    StringBuilder shopPhoto = new StringBuilder(StringUtils.isEmpty(photo) ? "" : photo + ",");
                    // The count is taken before addAll2, so the inserted range starts at the old
                    // end of the list.
                    int itemCount = pictureAdapter.getRealCount();
                    List<String> list = new ArrayList<>(files.size());
                    for (FileEntity fileEntity : files) {
                        String url = fileEntity.fileUrl;
                        list.add(url);
                        shopPhoto.append(url).append(",");
                    }
                    shopInfo.photo = shopPhoto.toString().substring(0, shopPhoto.length() - 1);
                    pictureAdapter.addAll2(list);
                    pictureAdapter.notifyItemRangeInserted(itemCount, list.size());
                    // the list is full, so the "add" cell goes away
                    if (pictureAdapter.getRealCount() >= 5) {
                        // The real count after adding is the position where the add cell stood.
                        pictureAdapter.notifyItemRemoved(pictureAdapter.getRealCount());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onMyShop(@Nullable Throwable t, @Nullable ShopEntity shopEntity) {
        resetState();
        // Nothing changes on error or a null shop, so a new user keeps the blank ShopInfo and the
        // create path.
        if (t == null && shopEntity != null) {
            // From here on shopInfo is a ShopEntity, so saving calls updateShop.
            shopInfo = shopEntity;
            editName.setText(shopEntity.name);
            editCompany.setText(shopEntity.company);
            tvLocation.setText(shopEntity.address);
            editPhone1.setText(shopEntity.phone1);
            editContact1.setText(shopEntity.contact1);
            editPhone2.setText(shopEntity.phone2);
            editContact2.setText(shopEntity.contact2);
            editPhone3.setText(shopEntity.phone3);
            editContact3.setText(shopEntity.contact3);
            // Empty or blank logo strings leave the default add cell.
            if (!StringUtils.isEmpty(shopEntity.logo) && !StringUtils.isBlank(shopEntity.logo)) {
                logoAdapter.setSingleItem(shopEntity.logo);
                logoAdapter.notifyItemChanged(0);
            }
            // Example: "a,b" fills [a, b, null], and "a,b,c,d" keeps only a, b and c. A value with
            // no comma goes into slot 0.
            String[] array2 = new String[3];
            if (!StringUtils.isEmpty(shopEntity.license) && !StringUtils.isBlank(shopEntity.license)) {
                if (shopEntity.license.contains(",")) {
                    String[] array = shopEntity.license.split(",");
                    System.arraycopy(array, 0, array2, 0, Math.min(array.length, 3));
                } else {
                    array2[0] = shopEntity.license;
                }
            }
            // A copied ArrayList replaces the fixed-size initial list.
            certificateAdapter.setData(new ArrayList<>(Arrays.asList(array2)));
            certificateAdapter.notifyDataSetChanged();
            if (!StringUtils.isEmpty(shopEntity.photo) && !StringUtils.isBlank(shopEntity.photo)) {
                if (shopEntity.photo.contains(",")) {
                    // Split photos fill the grid as-is; no cap at five is applied at this point.
                    pictureAdapter.setData(new ArrayList<>(Arrays.asList(shopEntity.photo.split(","))));
                } else {
                    pictureAdapter.setSingleItem(shopEntity.photo);
                }
                pictureAdapter.notifyDataSetChanged();
            }
            // Each setChecked fires the box's listener, which writes the same value back into the
            // loaded entity.
            cbx_newest.setChecked(shopEntity.sale_newest);
            cbx_used.setChecked(shopEntity.sale_used);
            cbx_rental.setChecked(shopEntity.rental);
            cbx_maintain.setChecked(shopEntity.maintain);
            cbx_tyre_change.setChecked(shopEntity.tyre_change);
            cbx_road_rescue.setChecked(shopEntity.road_rescue);
            cbx_home_boost.setChecked(shopEntity.home_boost);
            cbx_home_repair.setChecked(shopEntity.home_repair);
            cbx_wash_self.setChecked(shopEntity.wash_self);
            cbx_tyre_repair.setChecked(shopEntity.tyre_repair);
            editDesc.setText(shopEntity.desc);
        }
    }

    /**
     * Handles the location row and the save button. The save branch runs its checks in order, and
     * the first missing field shows a toast and stops.
     */
    @OnClick({com.pellalix.eju.R.id.id_shop_edit_activity, com.pellalix.eju.R.id.id_setting_activity_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                Intent intent = new Intent(thisActivity(), LocationActivity.class);
                // Asks LocationActivity for details. Its result comes back under 203 in
                // onActivityResult.
                intent.putExtra("details", true);
                ActivityUtils.startActivityForResult(thisActivity(), intent, 203);
                break;
            case com.pellalix.eju.R.id.id_setting_activity_2:
                // Only name, company, address and license are required. Phones, logo and photos
                // may stay empty.
                if (StringUtils.isEmpty(shopInfo.name)) {
                    showToast(com.pellalix.eju.R.string.hint_input_shop_name);
                } else if (StringUtils.isEmpty(shopInfo.company)) {
                    showToast(com.pellalix.eju.R.string.hint_input_company);
                } else if (StringUtils.isEmpty(shopInfo.address)) {
                    showToast(com.pellalix.eju.R.string.hint_select_position);
                } else if (StringUtils.isEmpty(shopInfo.license)) {
                    showToast(com.pellalix.eju.R.string.hint_upload_business_license);
                } else if (presenter != null && UserHelper.getInstance().isLoggedIn()) {
                    setState(BaseView.State.DOING, com.pellalix.eju.R.string.loading);
                    // A ShopEntity only comes from onMyShop, so a loaded shop goes through
                    // updateShop, while a new one gets the current user's id and goes through
                    // createShop.
                    if (shopInfo instanceof ShopEntity) {
                        presenter.updateShop((ShopEntity) shopInfo);
                    } else {
                        // Only a new shop is stamped with the current user's id before it is sent.
                        shopInfo.userId = UserHelper.getInstance().getUser().getUserId();
                        presenter.createShop(shopInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and location screens are ignored, so shopInfo keeps its previous
        // values.
        if (resultCode == RESULT_OK) {
            // picker request codes 1199..1201 map to upload request codes 1011..1013
            switch (requestCode) {
                case 203:
                    if (data != null) {
                        // A LocationInfo under "data" fills the address, coordinates, province and
                        // city, and the address is also shown in the text view.
                        LocationInfo locationInfo = data.getParcelableExtra("data");
                        if (locationInfo != null) {
                            shopInfo.address = locationInfo.getLocation();
                            shopInfo.latitude = locationInfo.getLatitude();
                            shopInfo.longitude = locationInfo.getLongitude();
                            shopInfo.province = locationInfo.getProvince();
                            shopInfo.city = locationInfo.getCity();
                            tvLocation.setText(shopInfo.address);
                        }
                    }
                    break;
                case 1199:
                    // The selection is read from the result intent and uploaded under the request
                    // code that onFiles switches on.
                    uploadSelectedMedia(1011, PictureSelector.obtainMultipleResult(data));
                    break;
                case 1200:
                    uploadSelectedMedia(1012, PictureSelector.obtainMultipleResult(data));
                    break;
                case 1201:
                    uploadSelectedMedia(1013, PictureSelector.obtainMultipleResult(data));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns picker results into local file paths and starts one upload. A null or empty list does
     * nothing and sets no loading state. A compressed path wins over a cropped one, which wins
     * over the original, and requestCode is passed through so onFiles knows which grid to fill.
     */
    public final void uploadSelectedMedia(int requestCode, @Nullable List<LocalMedia> selectedList) {
        if (presenter != null && !CollectionUtils.isEmpty(selectedList)) {
            setState(BaseView.State.DOING, com.pellalix.eju.R.string.instructor_activity_show_state);
            List<String> list = new ArrayList<>(selectedList.size());
            for (LocalMedia localMedia : selectedList) {
                String imagePath;
                if (localMedia.isCompressed()) {
                    imagePath = localMedia.getCompressPath();
                } else if (localMedia.isCut()) {
                    imagePath = localMedia.getCutPath();
                } else {
                    imagePath = localMedia.getPath();
                }
                list.add(imagePath);
            }
            presenter.saveShopImages(requestCode, list);
        }
    }

    public final void openPictureSelector(int maxSelectNum, boolean crop, int[] aspectRatio, int requestCode) {
        // Opens a multi-select image gallery limited to maxSelectNum picks, at least one.
        // aspectRatio must hold a width and a height. Compression is on, which makes the
        // compressed-path branch in uploadSelectedMedia apply. The choice returns to
        // onActivityResult under requestCode.
        PictureSelector.create(thisActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.getInstance())
                .theme(com.pellalix.eju.R.style.Theme_Eju_imchat_fragment)
                .isWeChatStyle(false)
                .isUseCustomCamera(false)
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isCameraRotateImage(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(crop)
                .isCompress(true)
                .minimumCompressSize(100)
                .compressQuality(80)
                .synOrAsy(true)
                .queryMaxFileSize(10.0F)
                .withAspectRatio(aspectRatio[0], aspectRatio[1])
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(true)
                .isOpenClickSound(false)
                .selectionData(null)
                .isDragFrame(false)
                .isPreviewEggs(true)
                .cutOutQuality(90)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(requestCode);
    }

}
