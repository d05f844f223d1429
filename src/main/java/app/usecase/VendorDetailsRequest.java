/*
 * Fetches vendor details with an id and an access token, both held in Args and passed in that
 * order to VendorApi.getVendorDetails.
 */
package app.usecase;

import api.VendorApi;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import reactive.core.Observable;

public class VendorDetailsRequest extends BaseUseCase {
    
    public final VendorApi api;
    
    public VendorDetailsRequest(TaskExecutor executor, ResultProvider jobCompletionCallback, VendorApi api) {
        super(executor, jobCompletionCallback, 1);
        this.api = api;
    }
    
    
    @Override
    public Observable createObservableFor(Object args) {
        VendorDetailsRequest.Args typedArgs = (VendorDetailsRequest.Args) args;
        // Neither string is checked, so null fields reach the API as they are. Only a null Args
        // throws here.
        return api.getVendorDetails(typedArgs.value, typedArgs.second);
    }
    
    public static class Args {
        public final String value;
        public final String second;
        
        public Args(String id, String accessToken) {
            this.value = id;
            // The token is kept as a plain public field for as long as the Args object lives.
            this.second = accessToken;
        }
    }

}
