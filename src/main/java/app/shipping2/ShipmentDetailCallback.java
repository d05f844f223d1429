/*
 * Fills one address block of the shipment form from a loaded AddressDetails. editMode true fills
 * the origin fields and false fills the destination fields. A country id is looked up in the
 * presenter's country options and selected at its index plus one, with 0 when no id is given. For
 * the destination, the state is picked from the US state options by id, by -1 when the non-US
 * state is blank, and otherwise by the entry named International. A failure only clears the error
 * display.
 */
package app.shipping2;

import android.text.TextUtils;

import app.feed.NamedOption;
import app.feed.AddressDetails;
import app.usecase.EmptySubscriber;

import com.talbelix.parkstreet.view.internationalshipping.add.ShipmentAddPresenter;

import java.util.List;

public class ShipmentDetailCallback extends EmptySubscriber {
    public final ShipmentAddPresenter view;
    public final boolean editMode;

    public ShipmentDetailCallback(ShipmentAddPresenter view, boolean editMode) {
        this.view = view;
        this.editMode = editMode;
    }

    @Override
    public void onError(Throwable throwable) {
        // The form keeps its current values, and no error is shown.
        view.view.hideError();
    }

    @Override
    public void onSuccess(Object o) {
        AddressDetails shipmentDetails = (AddressDetails) o;
        view.view.hideError();
        if (editMode) {
            view.view.setOriginContactName(shipmentDetails.contactName);
            view.view.setOriginAddress(shipmentDetails.address);
            view.view.setOriginCity(shipmentDetails.city);
            view.view.setOriginZipCode(shipmentDetails.zipCode);
            if(!TextUtils.isEmpty(shipmentDetails.countryId)){
                int position=view.indexOfById((List)view.options.getCountries(),shipmentDetails.countryId);
                // Offset by one so position 0 stays the no-country choice. A country found at
                // index 4 selects position 5.
                view.view.setOriginCountrySelection(position+1);
            }else {
                view.view.setOriginCountrySelection(0);
            }
            view.view.setOriginState(shipmentDetails.state);
            view.view.setOriginContactPhone(shipmentDetails.phoneNumber);
            view.view.setOriginContactEmail(shipmentDetails.email);
        } else {
            view.view.setDestinationContactName(shipmentDetails.contactName);
            view.view.setDestinationAddress(shipmentDetails.address);
            view.view.setDestinationCity(shipmentDetails.city);
            // Priority order: the US state id first, then a blank non-US state gives -1, and any
            // other non-US state gives the "International" state entry.
            if (!TextUtils.isEmpty(shipmentDetails.stateId)) {
                // The state goes through the presenter's onPositionSelected rather than a view
                // setter, unlike the country.
                int position = view.indexOfById((List) view.options.getUsStates(), shipmentDetails.stateId);
                view.onPositionSelected(position);
            } else if (TextUtils.isEmpty(shipmentDetails.nonUsState) || shipmentDetails.nonUsState.trim().isEmpty()) {
                view.onPositionSelected(-1);
            } else {
                // A non-US state selects the "International" state entry
                List<NamedOption> namedOptions=view.options.getUsStates();
                int position = -1;
                // A null state list, or one with no International entry, leaves position at -1,
                // the same result as a blank state.
                if (namedOptions != null) {
                    final int N = namedOptions.size();
                    for (int i = 0; i < N; i++) {
                        // An exact, case-sensitive name match, and the first match wins.
                        if (namedOptions.get(i).getName().equals("International")) {
                            position = i;
                            break;
                        }
                    }
                }
                view.onPositionSelected(position);
            }
            view.view.setDestinationZipCode(shipmentDetails.zipCode);
            if(!TextUtils.isEmpty(shipmentDetails.countryId)){
                int position=view.indexOfById((List)view.options.getCountries(),shipmentDetails.countryId);
                view.view.setDestinationCountrySelection(position+1);
            }else {
                view.view.setDestinationCountrySelection(0);
            }
                        view.view.setDestinationContactPhone(shipmentDetails.phoneNumber);
            view.view.setDestinationContactEmail(shipmentDetails.email);


        }
    }
}
