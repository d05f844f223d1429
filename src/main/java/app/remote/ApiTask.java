package app.remote;

import app.course.CourseDetail;
import com.google.gson.Gson;
import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import java.io.File;

import app.base.FieldInfo;
import app.license.model.ResaleResponse;
import app.model.filter.PagedResponse;
import app.response2.ApiResponse;
import app.transaction.TransactionList;
import app.usecase.SaveFileUseCase;
import app.usecase.UploadUseCase;
import app.util2.NetworkChecker;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * One blocking call of a repository with the one argument it was given; the constructor fixes the
 * call: delete an attachment (ApiRepository, its upload id), upload an attachment (ApiRepository,
 * UploadParams) or add a note (InternationalNoteRepository, the note's JSON). Each reply is the
 * plain {"hasError","msg"} ApiResponse. Offline it sends NetworkConnectionException without a
 * request; an error body becomes GeneralException with its message, anything else
 * ServerConnectionException. The COLA summary (ColaRepository2, the filter JSON of ColaPresenter)
 * is parsed as CourseDetail. The report summaries are parsed as their replies: accounts payable
 * (UserRepository, TransactionList), inventory by location (SummaryRepository, PagedResponse) and
 * the pricing tool (IptRepository, app.dto.SummaryResponse). The push token upload
 * (AccountRepositoryImpl, the token JSON) and the followed feed events (FeedRepository, its event
 * groups) are plain replies. A customer's resale certificate (CustomerRepository, SaveFileParams:
 * the customer id and the photo) is parsed as ResaleResponse. A survey photo (SurveyRepository2,
 * SubmitRequest.Args: survey, question, latitude, longitude, file) is parsed as FileResponse.
 */
public final class ApiTask implements me.m_2, androidx.lifecycle.Observer<Object>, q5.b_2, com.skydoves.balloon.OnBalloonDismissListener, pe.c_2 {

    public final Object target;
    public final Object argument;
    public final int kind;

    public ApiTask(UserRepository target, String query) {
        this(target, query, 0);
    }

    public ApiTask(SummaryRepository target, String query) {
        this(target, query, 1);
    }

    public ApiTask(IptRepository target, String query) {
        this(target, query, 2);
    }

    public ApiTask(ApiRepository target, String uploadId) {
        this(target, uploadId, 10);
    }

    public ApiTask(ApiRepository target, UploadUseCase.UploadParams params) {
        this(target, params, 11);
    }

    public ApiTask(InternationalNoteRepository target, String noteJson) {
        this(target, noteJson, 12);
    }

    public ApiTask(ColaRepository2 target, String filterJson) {
        this(target, filterJson, 13);
    }

    /** The push token upload: the request is the {"access_token","firebase_token"} JSON the drawer builds. */
    public ApiTask(AccountRepositoryImpl target, String request) {
        this(target, request, 14);
    }

    /** The followed activity feed events: the groups with each event's checked flag. */
    public ApiTask(FeedRepository target, java.util.List<app.event.EventGroup> groups) {
        this(target, groups, 15);
    }

    public ApiTask(PasswordRepository target, String passwordJson) {
        this(target, passwordJson, 16);
    }

    public ApiTask(UserRepository2 target, File picture) {
        this(target, picture, 17);
    }

    public ApiTask(CustomerRepository target, SaveFileUseCase.SaveFileParams params) {
        this(target, params, 18);
    }

    public ApiTask(SurveyRepository2 target, app.usecase.SubmitRequest.Args args) {
        this(target, args, 19);
    }

    /** The tool permissions of a menu item (app.response.PermissionsResponse). */
    public ApiTask(ProfileRepositoryImpl target, String menuItemsId) {
        this(target, menuItemsId, 20);
    }

    /** A retailer confirms the company found by its licence (company-signup/confirm-retailer-company). */
    public ApiTask(CompanyRepository target, app.usecase.CompanyCreateUseCase.Params params) {
        this(target, params, 40);
    }

    /** A new company from the sign-up form (company-signup/create-company). */
    public ApiTask(CompanyRepository target, app.usecase.LicenseSearchUseCase.Params params) {
        this(target, params, 41);
    }

    /** The observer of a SingleLiveData: it hears only of values set since it last heard. */
    public ApiTask(app.widget.SingleLiveData<?> target, androidx.lifecycle.Observer<?> observer) {
        this(target, observer, 21);
    }

    /** The dashboard's update check: an available update starts the update flow. */
    public ApiTask(com.talbelix.parkstreet.view.dashboard.DashboardActivity activity,
                   com.talbelix.parkstreet.utils.UpdateChecker updateChecker) {
        this(activity, updateChecker, 30);
    }

    /** A dismissed tour tooltip moves the tour on to its next step at once. */
    public ApiTask(Runnable tourStep, android.os.Handler handler) {
        this(tourStep, handler, 31);
    }

    /** The drawer's sections: the menu asset's items that the server's menu names, by route. */
    public ApiTask(com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter presenter, java.util.List menuItems) {
        this(presenter, menuItems, 32);
    }

    /** The toolbar's menu: as the drawer's sections, matched through the toolbar. */
    public ApiTask(com.talbelix.parkstreet.view.custom.header.CustomToolbar toolbar, java.util.List menuItems) {
        this(toolbar, menuItems, 33);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object a(Object groups) {
        com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter presenter = kind == 32
                ? (com.talbelix.parkstreet.view.navigationdrawer.ProfileDrawerPresenter) target : null;
        java.util.List<app.feed.ReferenceCode> menuItems = (java.util.List<app.feed.ReferenceCode>) argument;
        java.util.List<app.drawer.NavigationMenuGroup> sections = new java.util.ArrayList<>();
        for (app.drawer.NavigationMenuGroup group : (java.util.List<app.drawer.NavigationMenuGroup>) groups) {
            if (group.items == null || menuItems == null) {
                continue;
            }
            // A group without entries is itself a destination, shown when the server's menu names its route.
            boolean destination = group.items.isEmpty() && group.groupTitle != null;
            // The group's own list is trimmed, as the expandable group shows that list.
            java.util.Iterator<app.drawer.NavigationMenuItem> items = group.items.iterator();
            while (items.hasNext()) {
                app.drawer.NavigationMenuItem item = items.next();
                app.feed.ReferenceCode menuItem = item.getRoute() == null ? null : (presenter != null ? presenter.findMenuItem(item.getRoute(), menuItems)
                        : ((com.talbelix.parkstreet.view.custom.header.CustomToolbar) target).findMenuItem(item.getRoute(), menuItems));
                // An item the server's menu does not name is left out; a group left empty too.
                if (menuItem == null) {
                    items.remove();
                } else {
                    item.enabled = true;
                    item.type = menuItem.sequence;
                }
            }
            // The mobile website, which the server's menu doesn't name, stays as the drawer's own entry.
            if (!group.items.isEmpty() || destination && (presenter != null ? presenter.findMenuItem(group.groupTitle, menuItems)
                    : ((com.talbelix.parkstreet.view.custom.header.CustomToolbar) target).findMenuItem(group.groupTitle, menuItems)) != null
                    || (presenter != null ? presenter.isDashboardItem(group.name, group.groupTitle, destination)
                    : ((com.talbelix.parkstreet.view.custom.header.CustomToolbar) target).isDashboardMenuItem(group.name, group.groupTitle, destination))) {
                sections.add(group);
            }
        }
        return sections;
    }

    @Override
    public void c(Object result) {
        com.talbelix.parkstreet.utils.UpdateChecker checker = (com.talbelix.parkstreet.utils.UpdateChecker) argument;
        h5.a_2 appUpdateInfo = new h5.a_2((com.google.android.play.core.appupdate.AppUpdateInfo) result);
        app.util2.Logger.info("UpdateChecker", "[checkForUpdate] updateAvailability=" + appUpdateInfo.p());
        // 2 is UPDATE_AVAILABLE; a requested update runs immediate (1), any other flexible (0).
        if (appUpdateInfo.p() == 2) {
            checker.startUpdateFlow((android.app.Activity) target, checker.updateRequested ? 1 : 0, appUpdateInfo, 995);
        }
    }

    @Override
    public void onBalloonDismiss() {
        android.os.Handler handler = (android.os.Handler) argument;
        handler.removeCallbacks((Runnable) target);
        handler.post((Runnable) target);
    }

    private ApiTask(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void b(me.l_2 subscriber) {
        we.b_2.a_2 emitter = (we.b_2.a_2) subscriber;
        switch (kind) {
            case 0: {
                UserRepository repository = (UserRepository) target;
                run(emitter, repository.networkChecker, repository.mapper, repository.mapper.gson, TransactionList.class,
                        () -> repository.retrofit.createService(ApiService.class).accountPayableSummary((String) argument));
                return;
            }
            case 1: {
                SummaryRepository repository = (SummaryRepository) target;
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (String) argument);
                run(emitter, repository.networkChecker, repository.mapper, repository.mapper.gson, PagedResponse.class,
                        () -> repository.retrofit.createService(ApiService.class).getInventoryByLocationSummary(body));
                return;
            }
            case 2: {
                IptRepository repository = (IptRepository) target;
                run(emitter, repository.connectivity, repository.responseHandler, repository.responseHandler.gson,
                        app.dto.SummaryResponse.class,
                        () -> repository.apiFactory.createService(ApiService.class).getSummaryIPT((String) argument));
                return;
            }
            case 10: {
                ApiRepository repository = (ApiRepository) target;
                run(emitter, repository.networkChecker, repository.mapper.gson,
                        () -> repository.serviceFactory.createService(ApiService.class).deleteAttachment((String) argument));
                return;
            }
            case 11: {
                ApiRepository repository = (ApiRepository) target;
                UploadUseCase.UploadParams params = (UploadUseCase.UploadParams) argument;
                run(emitter, repository.networkChecker, repository.mapper.gson,
                        () -> repository.serviceFactory.createService(ApiService.class).uploadFile(
                                text(params.file.getName()), text(params.first), text(params.second),
                                text(params.third), text(params.fourth), filePart(params.file)));
                return;
            }
            case 13: {
                ColaRepository2 repository = (ColaRepository2) target;
                run(emitter, repository.connectivity, repository.parser, repository.parser.gson, CourseDetail.class,
                        () -> repository.serviceFactory.createService(ApiService.class).colaSummary((String) argument));
                return;
            }
            case 14: {
                AccountRepositoryImpl repository = (AccountRepositoryImpl) target;
                run(emitter, repository.networkChecker, repository.responseParser.gson,
                        () -> repository.serviceFactory.createService(ApiService.class).sendFCMToken((String) argument));
                return;
            }
            case 15: {
                FeedRepository repository = (FeedRepository) target;
                com.google.gson.JsonObject request = new com.google.gson.JsonObject();
                request.add("data", repository.api.gson.toJsonTree(argument));
                run(emitter, repository.store, repository.api.gson,
                        () -> repository.cache.createService(ApiService.class).saveSubscribedEventLists(request.toString()));
                return;
            }
            case 16: {
                PasswordRepository repository = (PasswordRepository) target;
                run(emitter, repository.networkChecker, repository.mapper, repository.mapper.converter, ApiResponse.class,
                        () -> repository.retrofit.createService(ApiService.class).changePassword((String) argument));
                return;
            }
            case 17: {
                // Emits the new picture's address, as the picture removal of ProfileFetchTask does.
                UserRepository2 repository = (UserRepository2) target;
                run(emitter, repository.connectivity,
                        () -> repository.serviceFactory.createService(ApiService.class).uploadProfilePicture(filePart((File) argument)),
                        body -> {
                            profile.PictureResponse data = repository.parser.gson.fromJson(body, profile.PictureResponse.class);
                            if (!data.getHasError()) {
                                emitter.c(data.getPicture());
                                emitter.b();
                            } else {
                                emitter.d(new GeneralException(data.getMsg()));
                            }
                        }, body -> repository.parser.parseError(body).getMsg());
                return;
            }
            case 18: {
                CustomerRepository repository = (CustomerRepository) target;
                SaveFileUseCase.SaveFileParams params = (SaveFileUseCase.SaveFileParams) argument;
                String classId = String.valueOf(repository.store.sharedPreferences.getInt("selectedClassId", 0));
                run(emitter, repository.connectivity, repository.app, repository.app.gson, ResaleResponse.class,
                        () -> repository.api.createService(ApiService.class).uploadResaleCertificateFile(
                                text(params.name), text(classId), filePart(params.file)));
                return;
            }
            case 19: {
                SurveyRepository2 repository = (SurveyRepository2) target;
                app.usecase.SubmitRequest.Args params = (app.usecase.SubmitRequest.Args) argument;
                run(emitter, repository.networkChecker, repository.mapper, repository.mapper.jsonParser, survey.FileResponse.class,
                        () -> repository.serviceFactory.createService(ApiService.class).uploadSurveyImageFile(
                                text(params.first), text(params.second), text(params.third), text(params.fourth), filePart(params.file)));
                return;
            }
            case 20: {
                ProfileRepositoryImpl repository = (ProfileRepositoryImpl) target;
                run(emitter, repository.networkChecker, repository.profileParser, repository.profileParser.gson,
                        app.response.PermissionsResponse.class,
                        () -> repository.serviceFactory.createService(ApiService.class).getToolPermissions((String) argument));
                return;
            }
            case 40: {
                CompanyRepository repository = (CompanyRepository) target;
                app.usecase.CompanyCreateUseCase.Params params = (app.usecase.CompanyCreateUseCase.Params) argument;
                java.util.Map<String, RequestBody> form = companyForm(params, repository.buildAddress(params));
                form.put("company_id", text(params.companyId));
                form.put("company_license", text(params.licenseNumber));
                form.put("age_check_type", text(params.ageCheckType));
                form.put("distributor_ids", text(params.distributorIds));
                run(emitter, repository.connectivity, repository.dataSource, repository.dataSource.gson,
                        app.company2.HasUsersResponse.class,
                        () -> repository.api.createService(ApiService.class).createRetailerCompany(form,
                                params.file == null ? null : filePart(params.file)));
                return;
            }
            case 41: {
                CompanyRepository repository = (CompanyRepository) target;
                app.usecase.LicenseSearchUseCase.Params params = (app.usecase.LicenseSearchUseCase.Params) argument;
                java.util.Map<String, RequestBody> form = companyForm(params, params.addressOne);
                run(emitter, repository.connectivity, repository.dataSource, repository.dataSource.gson, ApiResponse.class,
                        () -> repository.api.createService(ApiService.class).createCompanyAll(form,
                                params.file == null ? null : filePart(params.file)));
                return;
            }
            default: {
                InternationalNoteRepository repository = (InternationalNoteRepository) target;
                run(emitter, repository.networkChecker, repository.mapper.gson,
                        () -> repository.serviceFactory.createService(ApiService.class).addInternationalNote((String) argument));
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        if (((app.widget.SingleLiveData<?>) target).pendingFlag.compareAndSet(true, false)) {
            ((androidx.lifecycle.Observer<Object>) argument).onChanged(value);
        }
    }

    /** A text part of the upload form; null is sent as an empty value. */
    static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /** The text parts of the create-company form, with the address as given. */
    static java.util.Map<String, RequestBody> companyForm(app.usecase.LicenseSearchUseCase.Params params, String address) {
        java.util.Map<String, RequestBody> form = new java.util.HashMap<>();
        String[] keys = {"company_name", "license_number", "company_sub_type", "company_website", "beverage_category",
                "company_type", "address", "city", "country", "state", "non_us_state", "zip_code",
                "contact_first_name", "contact_last_name", "contact_email", "contact_phone", "terms_accepted"};
        String[] values = {params.companyName, params.licenseNumber, params.companySubTypes, params.website,
                params.beverageCategories, params.companyTypeId, address, params.city, params.country, params.state,
                params.nonUsState, params.zipCode, params.firstName, params.lastName, params.email, params.phone,
                params.termsAccepted};
        for (int i = 0; i < keys.length; i++) {
            form.put(keys[i], text(values[i]));
        }
        return form;
    }

    /** The file part ("file") of the upload form. */
    static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /** Makes the call and hands its parsed reply, or the error, to the emitter while it listens. */
    static void run(we.b_2.a_2 emitter, NetworkChecker checker, Gson gson, CallFactory call) {
        run(emitter, checker, call, body -> {
            emitter.c(gson.fromJson(body, ApiResponse.class));
            emitter.b();
        }, body -> {
            ApiResponse error = gson.fromJson(body, ApiResponse.class);
            return error == null ? null : error.getMsg();
        });
    }

    /** As run, with the reply parsed as type and an error body read through parser. */
    static void run(we.b_2.a_2 emitter, NetworkChecker checker, FieldInfo parser, Gson gson, Class<?> type, CallFactory call) {
        run(emitter, checker, call, body -> {
            emitter.c(gson.fromJson(body, type));
            emitter.b();
        }, body -> parser.parseError(body).getMsg());
    }

    /**
     * Offline: NetworkConnectionException without a request. Else makes the call and, while the
     * emitter listens, hands a successful body to reply, an error body's message (read by error) as
     * GeneralException and anything else as ServerConnectionException.
     */
    static void run(we.b_2.a_2 emitter, NetworkChecker checker, CallFactory call, Reply reply, ErrorMessage error) {
        if (!checker.isNetworkAvailable()) {
            emitter.d(new NetworkConnectionException());
            return;
        }
        try {
            retrofit2.Response<String> response = call.create().execute();
            if (!emitter.a() && response.isSuccessful()) {
                reply.accept(response.body());
            } else if (!emitter.a() && response.errorBody() != null) {
                emitter.d(new GeneralException(error.read(response.errorBody().string())));
            } else if (!emitter.a()) {
                emitter.d(new ServerConnectionException());
            }
        } catch (Exception e) {
            if (!emitter.a()) {
                emitter.d(new ServerConnectionException());
            }
        }
    }

    /** The Retrofit call to make. */
    interface CallFactory {
        Call<String> create();
    }

    /** Takes a successful reply's body. */
    interface Reply {
        void accept(String body);
    }

    /** The message of an error body. */
    interface ErrorMessage {
        String read(String body);
    }
}
