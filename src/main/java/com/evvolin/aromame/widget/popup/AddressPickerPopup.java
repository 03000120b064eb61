/*
 * Shows a bottom-anchored popup that walks through a three-level province, city and area choice,
 * showing one level's list at a time in a single RecyclerView. The caller supplies each level's
 * data through setProvEntity, setCityEntity and setAreaEntity; each setter swaps the adapter's
 * list and switches which tab is selected, visible and underlined. A row click uses the selected
 * tab to decide which stored entity the position indexes into, marks that row, and reports its id,
 * name and a level code through OnSelectedListener. The click handler never moves to the next tab
 * by itself: that happens only when the caller calls the next setter, and an area pick dismisses
 * the popup.
 */
package com.evvolin.aromame.widget.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.address.entity.AddressPickerEntity;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class AddressPickerPopup extends BasePopupWindow implements View.OnClickListener {
    private RecyclerView mAddressRecycler;
    private FrameLayout mAddressFork;
    private TextView mAddressProv;
    private TextView mAddressCity;
    private TextView mAddressArea;
    private View mAddressProvLine;
    private View mAddressCityLine;
    private View mAddressAreaLine;
    private Activity mContext;
    /**
     * The last data given for each level; row clicks and tab taps index into these, so a level's
     * entity must be set before its tab is in use.
     */
    private AddressPickerEntity mProvEntity;
    private AddressPickerEntity mCityEntity;
    private AddressPickerEntity mAreaEntity;
    private AddressAdapter mAddressAdapter;
    /**
     * While this is null, row clicks do nothing at all.
     */
    private OnSelectedListener onSelectedListener;

    public AddressPickerPopup(Activity context) {
        super(context);
        this.setPopupGravity(Gravity.BOTTOM);
        mContext = context;
        mAddressRecycler = findViewById(R.id.rv_address);
        mAddressFork = findViewById(R.id.fl_fork);
        mAddressProv = findViewById(R.id.tv_province);
        mAddressCity = findViewById(R.id.tv_city);
        mAddressArea = findViewById(R.id.tv_area);
        mAddressProvLine = findViewById(R.id.v_province);
        mAddressCityLine = findViewById(R.id.v_city);
        mAddressAreaLine = findViewById(R.id.v_area);
        mAddressRecycler.setLayoutManager(new LinearLayoutManager(context));
        mAddressAdapter = new AddressAdapter(context, R.layout.item_address_picker, new ArrayList<>());
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener the whole handler is skipped, so no row is marked, no tab
                // text changes and nothing is dismissed.
                if (onSelectedListener != null)
                    if (mAddressProv.isSelected()) {
                        mAddressProv.setText(mProvEntity.getData().getList().get(position).getName());
                        // Clears any earlier pick so only one row in this level is marked; convert
                        // reads this flag to highlight rows.
                        for (int i = 0; i < mProvEntity.getData().getList().size(); i++) {
                            if (mProvEntity.getData().getList().get(i).isSelected()) {
                                mProvEntity.getData().getList().get(i).setSelected(false);
                            }
                        }
                        mProvEntity.getData().getList().get(position).setSelected(true);
                        // Rebinds every row so both the old and the new selection redraw.
                        mAddressAdapter.notifyDataSetChanged();
                        // Level code 1 means a province was chosen.
                        onSelectedListener.onSelected(mProvEntity.getData().getList().get(position).getId(), mProvEntity.getData().getList().get(position).getName(), 1);
                    } else if (mAddressCity.isSelected()) {
                        mAddressCity.setText(mCityEntity.getData().getList().get(position).getName());
                        for (int i = 0; i < mCityEntity.getData().getList().size(); i++) {
                            if (mCityEntity.getData().getList().get(i).isSelected()) {
                                mCityEntity.getData().getList().get(i).setSelected(false);
                            }
                        }
                        mCityEntity.getData().getList().get(position).setSelected(true);
                        mAddressAdapter.notifyDataSetChanged();
                        onSelectedListener.onSelected(mCityEntity.getData().getList().get(position).getId(), mCityEntity.getData().getList().get(position).getName(), 2);
                    } else {
                        mAddressArea.setText(mAreaEntity.getData().getList().get(position).getName());
                        for (int i = 0; i < mAreaEntity.getData().getList().size(); i++) {
                            if (mAreaEntity.getData().getList().get(i).isSelected()) {
                                mAreaEntity.getData().getList().get(i).setSelected(false);
                            }
                        }
                        mAreaEntity.getData().getList().get(position).setSelected(true);
                        mAddressAdapter.notifyDataSetChanged();
                        onSelectedListener.onSelected(mAreaEntity.getData().getList().get(position).getId(), mAreaEntity.getData().getList().get(position).getName(), 3);
                        // Only an area pick closes the popup; province and city picks leave it
                        // open so the caller can load the next level.
                        dismiss();
                    }
            }
        });
        mAddressRecycler.setAdapter(mAddressAdapter);
        // Sends clicks on the close control and the three tabs to onClick.
        this.setViewClickListener(this, mAddressFork, mAddressProv, mAddressCity, mAddressArea);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in vertically from offset 1 to 0 over 500 ms; the dismiss animation runs the
        // reverse.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View onCreateContentView() {
        // The views looked up by id in the constructor are expected to exist in this layout.
        return createPopupById(R.layout.popup_address_picker);
    }

    /**
     * Resets to the province step: the city and area tabs and their underlines are hidden.
     */
    public void setProvEntity(AddressPickerEntity provEntity) {
        // The entity is dereferenced without a null check, so it and its data list must be
        // present.
        mProvEntity = provEntity;
        mAddressProv.setText("请选择");
        // The adapter is given the entity's own list, so selection flags set by clicks stay on the
        // entity and reappear when this tab is shown again.
        mAddressAdapter.replaceData(provEntity.getData().getList());
        mAddressProv.setSelected(true);
        mAddressCity.setSelected(false);
        mAddressArea.setSelected(false);
        mAddressProv.setVisibility(View.VISIBLE);
        mAddressCity.setVisibility(View.GONE);
        mAddressArea.setVisibility(View.GONE);
        mAddressProvLine.setVisibility(View.VISIBLE);
        mAddressCityLine.setVisibility(View.GONE);
        mAddressAreaLine.setVisibility(View.GONE);
    }

    /**
     * Moves to the city step: the province tab stays visible with the name a click put there, the
     * city tab shows the prompt, and the area tab stays hidden.
     */
    public void setCityEntity(AddressPickerEntity cityEntity) {
        mCityEntity = cityEntity;
        mAddressAdapter.replaceData(cityEntity.getData().getList());
        mAddressCity.setText("请选择");
        mAddressProv.setSelected(false);
        mAddressCity.setSelected(true);
        mAddressArea.setSelected(false);
        mAddressProv.setVisibility(View.VISIBLE);
        mAddressCity.setVisibility(View.VISIBLE);
        mAddressArea.setVisibility(View.GONE);
        mAddressProvLine.setVisibility(View.GONE);
        mAddressCityLine.setVisibility(View.VISIBLE);
        mAddressAreaLine.setVisibility(View.GONE);
    }

    /**
     * Moves to the area step: all three tabs are visible and only the area tab is underlined.
     */
    public void setAreaEntity(AddressPickerEntity areaEntity) {
        mAreaEntity = areaEntity;
        mAddressAdapter.replaceData(areaEntity.getData().getList());
        mAddressArea.setText("请选择");
        mAddressProv.setSelected(false);
        mAddressCity.setSelected(false);
        mAddressArea.setSelected(true);
        mAddressProv.setVisibility(View.VISIBLE);
        mAddressCity.setVisibility(View.VISIBLE);
        mAddressArea.setVisibility(View.VISIBLE);
        mAddressProvLine.setVisibility(View.GONE);
        mAddressCityLine.setVisibility(View.GONE);
        mAddressAreaLine.setVisibility(View.VISIBLE);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    public void onClick(View v) {
        // Tab taps change only the selection and underline, not tab visibility, so a tab that a
        // setter hid stays hidden.
        switch (v.getId()) {
            case R.id.fl_fork:
                dismiss();
                break;
            case R.id.tv_province:
                mAddressProv.setSelected(true);
                mAddressCity.setSelected(false);
                mAddressArea.setSelected(false);
                mAddressProvLine.setVisibility(View.VISIBLE);
                mAddressCityLine.setVisibility(View.GONE);
                mAddressAreaLine.setVisibility(View.GONE);
                // When this level has no data yet, the adapter keeps showing whatever list it
                // already had.
                if (null != mProvEntity) {
                    mAddressAdapter.replaceData(mProvEntity.getData().getList());
                }
                break;
            case R.id.tv_city:
                mAddressProv.setSelected(false);
                mAddressCity.setSelected(true);
                mAddressArea.setSelected(false);
                mAddressProvLine.setVisibility(View.GONE);
                mAddressCityLine.setVisibility(View.VISIBLE);
                mAddressAreaLine.setVisibility(View.GONE);
                if (null != mCityEntity) {
                    mAddressAdapter.replaceData(mCityEntity.getData().getList());
                }
                break;
            case R.id.tv_area:
                mAddressProv.setSelected(false);
                mAddressCity.setSelected(false);
                mAddressArea.setSelected(true);
                mAddressProvLine.setVisibility(View.GONE);
                mAddressCityLine.setVisibility(View.GONE);
                mAddressAreaLine.setVisibility(View.VISIBLE);
                if (null != mAreaEntity) {
                    mAddressAdapter.replaceData(mAreaEntity.getData().getList());
                }
                break;
        }
    }

    public interface OnSelectedListener {
        /**
         * Level is 1 for province, 2 for city and 3 for area, as passed by the row click handler.
         */
        void onSelected(String id, String name, int level);
    }

    /**
     * Each row is bound to an element of the current entity's list, so selection state is read
     * straight from those objects.
     */
    public class AddressAdapter extends BaseQuickAdapter<AddressPickerEntity.DataEntity.ListEntity, BaseViewHolder> {

        public AddressAdapter(Activity context, int resLayout, List<AddressPickerEntity.DataEntity.ListEntity> data) {
            super(resLayout, data);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressPickerEntity.DataEntity.ListEntity item) {
            helper.setText(R.id.tv_address_name, item.getName());
            // The item's flag is mirrored into the view's selected state, which the row layout can
            // use to style the chosen entry.
            helper.getView(R.id.tv_address_name).setSelected(item.isSelected());
        }
    }
}
