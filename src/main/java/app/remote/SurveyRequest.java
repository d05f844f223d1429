/*
 * Runs one of three calls that each send two strings, and each uses a different repository class.
 * The constructor chosen fixes both the repository and type. The ApiRepository constructor sets 0
 * and fetches attachments, the ShipmentRepository2 constructor sets 1 and fetches vendor details,
 * and the SurveyRepository2 constructor sets 2 and fetches survey image files. Because type and
 * repository are set together and never change, the cast in each branch matches the stored object.
 * Every branch checks connectivity, executes the call synchronously and parses on success;
 * otherwise it reports a GeneralException, ServerConnectionException or NetworkConnectionException
 * through d().
 */
package app.remote;

import com.talbelix.data.exception.GeneralException;
import com.talbelix.data.exception.NetworkConnectionException;
import com.talbelix.data.exception.ServerConnectionException;
import com.talbelix.data.net.retrofit.ApiService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AppConfig;
import app.mapper.DetailListLoader;
import app.mapper.ProductDetailMapper;
import app.model.FileListResponse;
import survey.ImageListResponse;

import retrofit2.Response;

public final class SurveyRequest implements me.m_2 {

    /**
     * Held as Object because three unrelated repository types share this class; only the branch
     * matching type casts it.
     */
    public final Object repository;
    public final String surveyId;
    /**
     * Second argument of every endpoint: qid for attachments and vendorId for the other two
     * constructors.
     */
    public final String key;
    /**
     * Set only by the constructors: 0 for ApiRepository, 1 for ShipmentRepository2 and 2 for
     * SurveyRepository2.
     */
    public final int type;

    @Override
    public final void b(me.l_2 emitter) {
        we.b_2.a_2 singleEmitter = (we.b_2.a_2) emitter;

        switch (type) {

            case 1: {
                // Type 1 reads networkChecker, serviceFactory and summaryMapper from
                // ShipmentRepository2.
                if (((ShipmentRepository2) repository).networkChecker.isNetworkAvailable()) {

                    try {

                        Response<String> response = ((ShipmentRepository2) repository).serviceFactory.createService(ApiService.class).getVendorDetails(surveyId, key).execute();
                        if (!singleEmitter.a() && response.isSuccessful()) {

                            ProductDetailMapper mapper = ((ShipmentRepository2) repository).summaryMapper;
                            // the vendor list sits under the "data" array of the response
                            JSONArray array = new JSONObject(response.body()).optJSONArray("data");
                            // A body without a "data" array sends null through c(). Otherwise the
                            // array is serialized back to a string and parsed with the mapper's
                            // Gson into a List, using the type that DetailListLoader provides. A
                            // body that is not a JSON object makes JSONObject throw, and that is
                            // reported as ServerConnectionException.
                            singleEmitter.c(array != null ? (List) mapper.gson.fromJson(array.toString(), new DetailListLoader(mapper).getType()) : null);
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(((ShipmentRepository2) repository).summaryMapper.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {

                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);
                }

                break;
            }

            case 2: {

                if (((SurveyRepository2) repository).networkChecker.isNetworkAvailable()) {

                    try {

                        // The AppConfig flag is switched on only for the image-file call. It is
                        // switched off as soon as execute() returns, before the response is
                        // examined.
                        AppConfig.getInstance().setEnabled(true);
                        Response<String> response = ((SurveyRepository2) repository).serviceFactory.createService(ApiService.class).getSurveyImageFiles(surveyId, key).execute();
                        AppConfig.getInstance().setEnabled(false);

                        if (!singleEmitter.a() && response.isSuccessful()) {

                            // Image files parse straight into ImageListResponse with
                            // SurveyRepository2's mapper.
                            singleEmitter.c(((SurveyRepository2) repository).mapper.gson.fromJson(response.body(), ImageListResponse.class));
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(((SurveyRepository2) repository).mapper.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {

                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {
                        // Clearing the flag here means an exception from execute() does not leave
                        // it on. If the exception came after the call returned, the flag is
                        // already off and is simply set off again.
                        AppConfig.getInstance().setEnabled(false);

                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);
                }

                break;
            }

            default: {

                // The default branch covers type 0 from the ApiRepository constructor and parses
                // attachments into FileListResponse using that repository's mapper.
                if (((ApiRepository) repository).networkChecker.isNetworkAvailable()) {

                    try {

                        Response<String> response = ((ApiRepository) repository).serviceFactory.createService(ApiService.class).getAttachments(surveyId, key).execute();
                        if (!singleEmitter.a() && response.isSuccessful()) {

                            singleEmitter.c(((ApiRepository) repository).mapper.gson.fromJson(response.body(), FileListResponse.class));
                            singleEmitter.b();

                        } else if (!singleEmitter.a() && response.errorBody() != null) {

                            singleEmitter.d(new GeneralException(((ApiRepository) repository).mapper.parseError(response.errorBody().string()).getMsg()));

                        } else if (!singleEmitter.a()) {

                            singleEmitter.d(new ServerConnectionException());
                        }

                    } catch (Exception e) {

                        if (!singleEmitter.a()) {
                            singleEmitter.d(new ServerConnectionException());
                        }
                    }
                } else {

                    NetworkConnectionException networkConnectionException = new NetworkConnectionException();
                    singleEmitter.d(networkConnectionException);
                }
                break;
            }
        }
    }

    public SurveyRequest(ApiRepository repository, String surveyId, String qid) {
        this.type = 0;
        this.repository = repository;
        this.surveyId = surveyId;
        this.key = qid;

    }

    public SurveyRequest(ShipmentRepository2 repository, String surveyId, String vendorId) {
        this.type = 1;
        this.repository = repository;
        this.surveyId = surveyId;
        this.key = vendorId;

    }

    public SurveyRequest(SurveyRepository2 repository, String surveyId, String vendorId) {
        this.type = 2;
        this.repository = repository;
        this.surveyId = surveyId;
        this.key = vendorId;

    }
}
