package app.shipping2;

import android.text.TextUtils;

import app.feed.NamedOption;
import app.feed.ShipmentDetails;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.internationalshipping.add.ShipmentAddPresenter;

import java.util.List;

/**
 * Fills one section of the form from ShipmentDetails. editMode true fills the pickup fields; false
 * fills the delivery fields and picks a shipping type.
 */
public class ShipmentDetailCallback extends EmptySubscriber {
    public final ShipmentAddPresenter view;
    public final boolean editMode;

    public ShipmentDetailCallback(ShipmentAddPresenter view, boolean editMode) {
        this.view = view;
        this.editMode = editMode;
    }

    /**
     * On error the previous error is cleared, nothing new is shown, and the form keeps its
     * contents.
     */
    @Override
    public void onError(Throwable throwable) {
        view.view.hideError();
    }

    @Override
    public void onSuccess(Object o) {
        ShipmentDetails shipmentDetails = (ShipmentDetails) o;
        view.view.hideError();
        if (editMode) {
            view.view.setPickupName(shipmentDetails.name);
            view.view.setPickupAddress(shipmentDetails.address);
            view.view.setPickupCity(shipmentDetails.city);
            view.view.setPickupZipCode(shipmentDetails.zipCode);
            if(!TextUtils.isEmpty(shipmentDetails.countryId)){
                // Position is the list index plus one; an empty countryId selects 0.
                int position=view.indexOfById((List)view.options.getCountries(),shipmentDetails.countryId);
                view.view.setPickupCountryPosition(position+1);
            }else {
                view.view.setPickupCountryPosition(0);
            }
            view.view.setPickupState(shipmentDetails.state);
            view.view.setPickupPhone(shipmentDetails.phone);
            view.view.setPickupEmail(shipmentDetails.email);
        } else {
            view.view.setDeliveryName(shipmentDetails.name);
            view.view.setDeliveryAddress(shipmentDetails.address);
            // Priority order: shipping type id first, then a blank foreign address gives -1, and
            // any other foreign address gives "International".
            if (!TextUtils.isEmpty(shipmentDetails.shippingTypeId)) {
                int position = view.indexOfById((List) view.options.getShippingTypes(), shipmentDetails.shippingTypeId);
                // This goes through the presenter's onPositionSelected, not a view setter.
                view.onPositionSelected(position);
            } else if (TextUtils.isEmpty(shipmentDetails.foreignAddress) || shipmentDetails.foreignAddress.trim().isEmpty()) {
                view.onPositionSelected(-1);
            } else {
                // A foreign address selects the "International" shipping type
                List<NamedOption> namedOptions=view.options.getShippingTypes();
                // Stays -1 when the list is null or has no entry named exactly "International".
                // The match is case-sensitive.
                int position = -1;
                if (namedOptions != null) {
                    final int N = namedOptions.size();
                    for (int i = 0; i < N; i++) {
                        if (namedOptions.get(i).getName().equals("International")) {
                            position = i;
                            break;
                        }
                    }
                }
                view.onPositionSelected(position);
            }
            view.view.setDeliveryZipCode(shipmentDetails.zipCode);
            if(!TextUtils.isEmpty(shipmentDetails.countryId)){
                int position=view.indexOfById((List)view.options.getCountries(),shipmentDetails.countryId);
                view.view.setDeliveryCountryPosition(position+1);
            }else {
                view.view.setDeliveryCountryPosition(0);
            }
            view.view.setDeliveryState(shipmentDetails.state);
            view.view.setDeliveryPhone(shipmentDetails.phone);
            view.view.setDeliveryEmail(shipmentDetails.email);


        }
    }
}
