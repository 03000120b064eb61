/*
 * Binds each saved address to one list row: name, phone, and a detail line made by joining
 * province, city, county and street detail with no separator. The edit view in each row is
 * registered as a child click target, so taps on it go to the adapter's item-child click listener
 * rather than the row click.
 */
package com.evvolin.aromame.ui.address.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.address.entity.AddressEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressEntity.DataEntity.ListEntity, BaseViewHolder> {
    public AddressAdapter(Activity mContext, int layoutResId, List<AddressEntity.DataEntity.ListEntity> data) {
        super(layoutResId, data);
        // The activity is kept in the inherited mContext field, while the base adapter gets the
        // layout id and list it inflates and binds.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity.DataEntity.ListEntity item) {
        // For example, parts "A", "B", "C" and "12 Road" show as "ABC12 Road".
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_phone, item.getPhone())
                .setText(R.id.tv_address_detail, item.getProvince() + item.getCity() +
                        item.getCounty() + item.getAddressDetail())
                .addOnClickListener(R.id.tv_address_edit);
    }
}
