/*
 * Serves four ExperienceApi calls from one class, choosing among them by the mode fixed at
 * construction. The choice is made each time createObservable runs.
 */
package app.usecase;

import api.ExperienceApi;
import app.feed.Experience;
import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;
import java.util.List;
import reactive.core.Observable;

public class ProfileListRequest extends BaseUseCase<List<Experience>> {
		public final int mode;
		public final ExperienceApi api;
		
		public ProfileListRequest(TaskExecutor executor, ResultProvider d, ExperienceApi api, int mode) {
				super(executor, d, 0);
				this.mode = mode;
				this.api = api;
		}
		
		@Override
		public Observable createObservable() {
				// Modes 0, 1 and 2 map to the experience list, the profile options and the state
				// list. Any other value, such as 3 or -1, calls removeProfilePicture instead of
				// failing.
				switch (mode) {
						case 0:
								return api.getExperienceList();
						case 1:
								return api.getProfileOptions();
						case 2:
								return api.getStateList();
						default:
								return api.removeProfilePicture();
				}
		}
}
