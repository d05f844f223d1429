/*
 * Lists address suggestions in a dialog. Each row shows an optional address type label and the
 * display text. Tapping a row dismisses the dialog and copies that address into the fragment.
 * Target 2 fills the origin address, phone and email fields, and target 3 fills the destination
 * ones, with the address text produced by the presenter's formatAddress.
 */
package com.talbelix.parkstreet.view.fenberen.add;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.datepicker.e_2;
import com.parkstreet.R;

import java.util.List;

import app.feed.ItemOption;

public class VendorAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Chooses which side of the form a tap fills: 2 or 3. Any other value makes a tap only dismiss
   * the dialog.
   */
  public final int target;
  public final AddressSelectionListener listener;
  public final Dialog dialog;
  public List<ItemOption> addresses;

  public VendorAddressAdapter(List<ItemOption> addresses, int target, AddressSelectionListener listener, Dialog dialog) {
    this.addresses = addresses;
    this.target = target;
    this.listener = listener;
    this.dialog = dialog;
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of throwing.
    return addresses == null? 0 : addresses.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
    View view = e_2.a(parent, R.layout.row_vendor_address, parent, false);
    return new Holder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final Holder h = (Holder) holder;

    // Reads the list by position each time, so the list must not shrink between getItemCount and
    // binding.
    final ItemOption address = addresses.get(position);
    h.addressTypeTextView.setText(address.addressType);
    // The type label is hidden with GONE when it is empty or null, so the row closes up around it.
    h.addressTypeTextView.setVisibility(TextUtils.isEmpty(address.addressType)? View.GONE : View.VISIBLE);
    h.addressTextView.setText(address.displayText);
  }

  public interface AddressSelectionListener {
  }

  public class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.addressTypeTextView)
    public TextView addressTypeTextView;

    @BindView(R.id.addressTextView)
    public TextView addressTextView;

    public Holder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.mainView)
    public void onClick(View view) {
      // The dialog is dismissed before the position check, so it closes even when the tap is
      // ignored.
      dialog.dismiss();
      AddressSelectionListener selectionListener = VendorAddressAdapter.this.listener;
      // NO_POSITION means the row is no longer tied to an adapter item, for example while it is
      // being removed, so the tap fills nothing.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      ItemOption address = VendorAddressAdapter.this.addresses.get(getAdapterPosition());
      int addressTarget = VendorAddressAdapter.this.target;
      // The listener must be an AddFenbeRenFragment, and its presenter a
      // FenbeRenPresenter. Any other listener fails this cast with ClassCastException.
      AddFenbeRenFragment fragment = (AddFenbeRenFragment) selectionListener;
      // 2 fills the origin fields, 3 the destination fields
      if (addressTarget == 2) {
        // The address text is built with the presenter's formatAddress, while phone and email are
        // copied unchanged, including when they are null.
        fragment.originAddressEditText.setText(((FenbeRenPresenter) fragment.presenter).formatAddress(address));
        fragment.originContactPhoneEditText.setText(address.phone);
        fragment.originEmailBolEditText.setText(address.email);
      } else if (addressTarget == 3) {
        // The destination side uses the destination contact email field; the origin side used the
        // BOL email field.
        fragment.destinationAddressEditText.setText(((FenbeRenPresenter) fragment.presenter).formatAddress(address));
        fragment.destinationContactPhoneEditText.setText(address.phone);
        fragment.destinationContactEmailEditText.setText(address.email);
      }
    }
  }
}
