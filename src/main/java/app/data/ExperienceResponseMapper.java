/*
 * Converts profile-service replies into the app's feed models, with the kind number fixed at
 * construction choosing the conversion. Each call to a casts its argument to the reply type that
 * kind expects and reads it field by field. SimpleGsonRepository does the work for kinds 0, 4, 5
 * and any unlisted kind. Kinds 2 and 3 return an empty list when the reply is missing, flagged as
 * an error or has no data, whereas kinds 1 and 4 return null in those cases.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.feed.Experience;
import app.feed.Reference;
import app.feed.UserProfile;
import app.mapper.SimpleGsonRepository;
import app.response2.ApiResponse;
import profile.Address;
import profile.EmailContact;
import profile.ExperienceResponse;
import profile.PhoneContact;
import profile.ProfileData;
import profile.ProfileResponse;
import profile.ReferenceItem;
import profile.ResultListResponse;
import profile.StatesResponse;

public final class ExperienceResponseMapper implements pe.c_2 {
    // Selects which response type this instance maps
    public final int kind;

    /**
     * Shared conversion helper. Every branch of a either calls it or null-checks it, so a null
     * mapper makes any call fail with NullPointerException.
     */
    public final SimpleGsonRepository mapper;

    public ExperienceResponseMapper(SimpleGsonRepository mapper, int kind) {
        this.kind = kind;
        // The switch has only a default arm, so every kind, including values with no case in a,
        // stores the mapper the same way and kind is not validated here.
        switch (kind) {
            default: {
                this.mapper = mapper;
                break;
            }
        }
    }

    @Override
    public final Object a(Object obj) {
        // ExperienceServiceAdapter passes kinds 0 to 6. Kind 6 has no case of its own and is
        // handled by the default arm.
        switch (kind) {
            case 0: {
                // Kinds 0, 5 and default behave identically: the argument must be an ApiResponse,
                // otherwise the cast throws ClassCastException.
                return mapper.convertResponse((ApiResponse) obj);
            }
            case 1: {
                SimpleGsonRepository repository = mapper;
                ProfileResponse profileUserResponse = (ProfileResponse) obj;
                Objects.requireNonNull(repository);
                Object result = null;
                // Null is returned when either the reply or its data block is absent. Unlike kinds
                // 2 and 3, no error flag is consulted for this kind.
                if ((profileUserResponse != null) && (profileUserResponse.getData() != null)) {
                    ProfileData data = profileUserResponse.getData();
                    UserProfile userProfile = new UserProfile();
                    List<Address> addresses = data.getAddresses();
                    // Each collection stays null, not empty, when its source list is null, so the
                    // profile keeps absent and empty lists apart. A source with two addresses
                    // yields a two-element list in the same order.
                    ArrayList arrayList = null;
                    if (addresses != null) {
                        arrayList = new ArrayList();
                        for (Address addressData : addresses) {
                            UserProfile.ProfileAddress addressEntity = new UserProfile.ProfileAddress();
                            addressEntity.street = addressData.getAddressOne();
                            addressEntity.city = addressData.getCity();
                            addressEntity.state = addressData.getState();
                            addressEntity.postalCode = addressData.getStateId();
                            addressEntity.country = addressData.getZipCode();
                            arrayList.add(addressEntity);
                        }
                    }
                    userProfile.setAddresses(arrayList);
                    userProfile.setBiography(data.getBiography());
                    userProfile.setBirthdate(data.getBirthdate());
                    List<EmailContact> emails = data.getEmailEntities();
                    ArrayList<UserProfile.EmailEntity>  emailList = null;
                    if (emails != null) {
                        emailList = new ArrayList();
                        for (EmailContact emailContact : emails) {
                            UserProfile.EmailEntity emailEntity = new UserProfile.EmailEntity();
                            emailEntity.address = emailContact.getEmail();
                            emailList.add(emailEntity);
                        }
                    }
                    userProfile.setEmailEntities(emailList);
                    userProfile.setFirstName(data.getFirstName());
                    userProfile.setIsProfilePicture(data.getIsProfilePicture());
                    userProfile.setLastName(data.getLastName());
                    List<PhoneContact> phones = data.getPhoneEntities();
                    ArrayList<UserProfile.PhoneEntity> phoneList = null;
                    if (phones != null) {
                        phoneList = new ArrayList();
                        result = phoneList;
                        for (PhoneContact phoneContact : phones) {
                            UserProfile.PhoneEntity phoneEntity = new UserProfile.PhoneEntity();
                            // Each phone contact is null-checked before its number is read, so a
                            // null element stops the mapping with NullPointerException instead of
                            // adding an empty entry.
                            Objects.requireNonNull(phoneContact);
                            phoneEntity.number = phoneContact.getPhoneNumber();
                            phoneList.add(phoneEntity);
                        }
                    }
                    userProfile.setPhoneEntities(phoneList);
                    userProfile.setPicture(data.getPicture());
                    userProfile.setWebSiteUrl(data.getWebSiteUrl());
                    userProfile.setWebSiteUrlImportant(data.getWebSiteUrlImportant());
                    result = userProfile;
                }
                return result;
            }
            case 2: {
                SimpleGsonRepository repository = mapper;
                ExperienceResponse profileExperienceResponse = (ExperienceResponse) obj;
                Objects.requireNonNull(repository);
                ArrayList arrayList = new ArrayList();
                // The loop runs only when the reply is present, its error flag is false and its
                // data list is non-null. Otherwise the fresh empty list is returned, so this kind
                // never returns null.
                if (!(profileExperienceResponse == null || profileExperienceResponse.getHasError() != false || profileExperienceResponse.getData() == null)) {
                    for (profile.Experience experience : profileExperienceResponse.getData()) {
                        Experience exp = new Experience();
                        exp.city = experience.getCity();
                        exp.companyId = experience.getCompanyId();
                        exp.companyName = experience.getCompanyName();
                        exp.description = experience.getDescription();
                        exp.experienceExternal = experience.getExperienceExternal();
                        exp.experienceId = experience.getExperienceId();
                        // Duration months and the current-work flag are copied directly under new
                        // field names.
                        exp.durationMonths = experience.getExperiencePeriodM();
                        exp.currentFlag = experience.getIsCurrentlyWorking();
                        exp.title = experience.getJobTitle();
                        exp.endDate = experience.getPeriodEnd();
                        exp.startDate = experience.getPeriodStart();
                        exp.logoUrl = experience.getPictureFilename();
                        exp.state = experience.getState();
                        arrayList.add(exp);
                    }
                }
                return arrayList;
            }
            case 3: {
                SimpleGsonRepository repository = mapper;
                ResultListResponse lookupResponse = (ResultListResponse) obj;
                Objects.requireNonNull(repository);
                ArrayList arrayList = new ArrayList();
                // Same guard as kind 2: a missing reply, a set error flag or null data gives an
                // empty Reference list.
                if (!(lookupResponse == null || lookupResponse.getHasError() != false || lookupResponse.getData() == null)) {
                    for (ReferenceItem lookupItem : lookupResponse.getData()) {
                        Reference reference = new Reference();
                        reference.id = lookupItem.getId();
                        reference.code = lookupItem.getCode();
                        reference.name = lookupItem.getName();
                        arrayList.add(reference);
                    }
                }
                return arrayList;
            }
            case 4: {
                SimpleGsonRepository repository = mapper;
                StatesResponse usStateResponse = (StatesResponse) obj;
                Objects.requireNonNull(repository);
                // Only the US-state list is passed on, and the helper turns it into summaries. A
                // missing reply or list yields null.
                return (usStateResponse != null && usStateResponse.getUsStates() != null) ? repository.mapItemSummaries(usStateResponse.getUsStates()) : null;
            }
            case 5: {
                return mapper.convertResponse((ApiResponse) obj);
            }
            default: {
                return mapper.convertResponse((ApiResponse) obj);
            }
        }
    }
}
