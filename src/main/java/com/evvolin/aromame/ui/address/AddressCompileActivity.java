/*
 * Screen for adding or editing an address. It reads a mode and an optional address entity from the
 * launching intent, fills the form, and sends it to the injected presenter. The toolbar's right
 * action checks four fields, then calls postData for a new entry or compileData for an existing
 * one; the delete action calls deleteData. The presenter answers through the View callbacks of the
 * same names, and each one hides the loading dialog, posts an AddressCompileEvent on success and
 * closes the screen. Region choice is a three-step exchange in which each pick in
 * AddressPickerPopup asks the presenter for the next level, whose list comes back through
 * loadPicker.
 */
package com.evvolin.aromame.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.AddressCompileEvent;
import com.evvolin.aromame.ui.address.contract.AddressCompileContract;
import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.address.entity.AddressPickerEntity;
import com.evvolin.aromame.ui.address.presenter.AddressCompilePresenter;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.popup.AddressPickerPopup;
import com.evvolin.aromame.widget.trans.TransToolBar;

import org.simple.eventbus.EventBus;

public class AddressCompileActivity
    extends BaseActivity<AddressCompilePresenter>
    implements AddressCompileContract.View {

  @BindView(R.id.tb_address_compile)
  TransToolBar tbAddressCompile;
  @BindView(R.id.rl_address_compile)
  RelativeLayout rlAddressCompile;
  @BindView(R.id.et_compile_name)
  EditText etCompileName;
  @BindView(R.id.et_compile_phone)
  EditText etCompilePhone;
  @BindView(R.id.et_compile_title)
  TextView etCompileTitle;
  @BindView(R.id.et_compile_detail)
  EditText etCompileDetail;
  @BindView(R.id.tv_compile_default_yse)
  TextView tvCompileDefaultYes;
  @BindView(R.id.tv_compile_default_no)
  TextView tvCompileDefaultNo;
  @BindView(R.id.tv_compile_action)
  TextView tvCompileAction;

  /**
   * Mode read from the intent; only 1 and 2 change the toolbar title and delete button.
   */
  private int addressType;
  /**
   * Address passed in for editing, null when adding; this null check chooses between postData and
   * compileData on submit and makes the delete action do nothing.
   */
  private AddressEntity.DataEntity.ListEntity addressEntity;
  private AddressPickerPopup mPickerPopup;
  /**
   * provId, cityId and areaId are the ids sent on submit; pickedProvId and pickedCityId hold a
   * province and city chosen during a pick that is not yet finished.
   */
  private String provId, provName, cityId, cityName, areaId, areaName, pickedProvId, pickedCityId;

  /**
   * The entity goes into the intent as a Serializable extra and may be null when adding.
   */
  public static void launch(Activity activity, int addressType, AddressEntity.DataEntity.ListEntity addressEntity) {
    Intent intent = new Intent(activity, AddressCompileActivity.class);
    intent.putExtra(Constants.KEY_ADDRESS_TYPE, addressType);
    intent.putExtra(Constants.KEY_ADDRESS_INFO, addressEntity);
    activity.startActivity(intent);
  }

  @Override
  public int setContentLayout() {
    return R.layout.activity_address_compile;
  }

  @Override
  public void bindInjector(ApplicationComponent appComponent) {
    DaggerHttpComponent.builder()
        .applicationComponent(appComponent)
        .build()
        .inject(this);
  }

  @Override
  public void bindView(View view, Bundle savedInstanceState) {
    // A missing type extra reads as 0, which matches neither case below, so the title and delete
    // button keep whatever the layout gives them.
    addressType = getIntent().getIntExtra(Constants.KEY_ADDRESS_TYPE, 0);
    addressEntity = (AddressEntity.DataEntity.ListEntity) getIntent().getSerializableExtra(Constants.KEY_ADDRESS_INFO);
    setStatusBarColor(R.color.config_color_white);
    setStatusBarDark(true);

    // 1 = add a new address, 2 = edit an existing one
    switch (addressType) {
      case 1:
        tbAddressCompile.setTitleText("添加地址");
        tvCompileAction.setVisibility(View.GONE);
        break;
      case 2:
        tbAddressCompile.setTitleText("修改地址");
        tvCompileAction.setVisibility(View.VISIBLE);
        break;
    }

    tbAddressCompile.setLeftIcon(R.drawable.ic_back_black);
    tbAddressCompile.setOnLeftClickListener(v -> finish());

    if (addressEntity != null) {
      etCompileName.setText(addressEntity.getName());
      etCompilePhone.setText(addressEntity.getPhone());
      provId = addressEntity.getProvinceId();
      cityId = addressEntity.getCityId();
      areaId = addressEntity.getCountyId();
      // Names are joined with no separator, the same way the title is built after a new pick.
      etCompileTitle.setText(addressEntity.getProvince() + addressEntity.getCity() + addressEntity.getCounty());
      etCompileDetail.setText(addressEntity.getAddressDetail());
      // The two default toggles are kept mutually exclusive; submit reads only the Yes toggle.
      tvCompileDefaultYes.setSelected(addressEntity.isIsDefault());
      tvCompileDefaultNo.setSelected(!addressEntity.isIsDefault());
    }

    tbAddressCompile.setRightText("完成");
    tbAddressCompile.setOnRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Checks run in order and stop at the first empty field, so one toast shows at a time;
        // text made only of spaces counts as filled.
        if (TextUtils.isEmpty(etCompileName.getText())) {
          ToastUtils.showShort("请输入收货人姓名");
        } else if (TextUtils.isEmpty(etCompilePhone.getText())) {
          ToastUtils.showShort("请输入收货人手机号");
        } else if (TextUtils.isEmpty(etCompileTitle.getText())) {
          ToastUtils.showShort("请选择省市区");
        } else if (TextUtils.isEmpty(etCompileDetail.getText())) {
          ToastUtils.showShort("请输入地址详情");
        } else {
          // The ids sent are whatever the fields hold: the entity's ids when editing, or those
          // from the last pick that reached the area.
          if (addressEntity == null) {
            mPresenter.postData(
                etCompileName.getText().toString(),
                etCompilePhone.getText().toString(),
                provId,
                cityId,
                areaId,
                etCompileDetail.getText().toString(),
                "",
                tvCompileDefaultYes.isSelected()
            );
          } else {
            mPresenter.compileData(
                addressEntity.getAddressId(),
                etCompileName.getText().toString(),
                etCompilePhone.getText().toString(),
                provId,
                cityId,
                areaId,
                etCompileDetail.getText().toString(),
                "",
                tvCompileDefaultYes.isSelected()
            );
          }
        }
      }
    });

    // A new address starts with No selected, so submitting without touching the toggles sends
    // false as the default flag.
    if (addressEntity == null) {
      tvCompileDefaultYes.setSelected(false);
      tvCompileDefaultNo.setSelected(true);
    }
  }

  @Override
  public void bindData() {

  }

  @Override
  public void postData(BaseEntity data) {
    // A null response shows a fixed failure toast; a non-200 code shows the server's message and
    // leaves the form open so the user can try again.
    hideLoadingDialog();

    if (data == null) {
      ToastUtils.showShort("添加失败");
    } else {
      if (data.getCode() == 200) {
        // event code: 0 = added, 1 = edited, 2 = deleted
        EventBus.getDefault().post(new AddressCompileEvent(0));
        finish();
      } else {
        ToastUtils.showShort(data.getMsg());
      }
    }
  }

  @Override
  public void compileData(BaseEntity data) {
    hideLoadingDialog();

    if (data == null) {
      ToastUtils.showShort("编辑失败");
    } else {
      if (data.getCode() == 200) {
        EventBus.getDefault().post(new AddressCompileEvent(1));
        finish();
      } else {
        ToastUtils.showShort(data.getMsg());
      }
    }
  }

  @Override
  public void deleteData(BaseEntity data) {
    hideLoadingDialog();

    if (data == null) {
      ToastUtils.showShort("删除失败");
    } else {
      if (data.getCode() == 200) {
        EventBus.getDefault().post(new AddressCompileEvent(2));
        finish();
      } else {
        ToastUtils.showShort(data.getMsg());
      }
    }
  }

  // picker level: 1 = province, 2 = city, 3 = area
  @Override
  public void loadPicker(AddressPickerEntity pickerEntity, int type) {
    // Level 1 fills the popup and opens it. Levels 2 and 3 answer an earlier pick and are dropped
    // if the popup was closed in the meantime.
    switch (type) {
      case 1:
        mPickerPopup.setProvEntity(pickerEntity);
        mPickerPopup.showPopupWindow();
        break;
      case 2:
        if (mPickerPopup.isShowing()) {
          mPickerPopup.setCityEntity(pickerEntity);
        }
        break;
      case 3:
        if (mPickerPopup.isShowing()) {
          mPickerPopup.setAreaEntity(pickerEntity);
        }
        break;
    }
  }

  @OnClick({R.id.tv_compile_default_yse, R.id.tv_compile_default_no, R.id.et_compile_title, R.id.tv_compile_action})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_compile_default_yse:
        tvCompileDefaultYes.setSelected(true);
        tvCompileDefaultNo.setSelected(false);
        break;
      case R.id.tv_compile_default_no:
        tvCompileDefaultYes.setSelected(false);
        tvCompileDefaultNo.setSelected(true);
        break;
      case R.id.et_compile_title:
        // A new popup is built on each tap. Ids already chosen stay in the fields until a new pick
        // reaches the area; a picker closed before that changes nothing.
        mPickerPopup = new AddressPickerPopup(this);
        mPickerPopup.setOnSelectedListener(new AddressPickerPopup.OnSelectedListener() {
          @Override
          public void onSelected(String id, String name, int level) {
            // Example: picking province P calls getPicker with P's id and level 2, and the city
            // list comes back through loadPicker type 2. Picking city C then requests level 3.
            // Picking area A commits all three ids and sets the title to P, C and A joined.
            switch (level) {
              case 1:
                pickedProvId = id;
                provName = name;
                mPresenter.getPicker(id, 2);
                break;
              case 2:
                pickedCityId = id;
                cityName = name;
                mPresenter.getPicker(id, 3);
                break;
              case 3:
                provId = pickedProvId;
                cityId = pickedCityId;
                areaId = id;
                areaName = name;
                etCompileTitle.setText(provName + cityName + areaName);
                etCompileTitle.setSelected(true);
                break;
            }
          }
        });
        // "0" is sent as the parent id for the top-level province list.
        mPresenter.getPicker("0", 1);
        break;
      case R.id.tv_compile_action:
        // With no entity there is nothing to delete; in add mode the button is also hidden.
        if (addressEntity == null) return;
        mPresenter.deleteData(addressEntity.getAddressId());
        break;
    }
  }
}
