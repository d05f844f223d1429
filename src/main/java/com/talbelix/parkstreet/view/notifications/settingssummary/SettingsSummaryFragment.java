package com.talbelix.parkstreet.view.notifications.settingssummary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.parkstreet.navigation.Navigator;
import com.talbelix.parkstreet.view.base.BaseViewFragment;
import com.parkstreet.R;

import app.settings.SettingsNavigator;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.model.task.ResultProvider;
import app.model.task.TaskExecutor;

import app.usecase.ProfileDataUseCase;
import app.usecase.SurveyUseCaseFactory;

import api.AuthApi;

import app.di.AppComponent;

import app.common.ViewUtils;

/**
 * Settings summary screen. The presenter is built by hand in onActivityCreated, so any call that
 * needs it is valid only after that.
 */
public final class SettingsSummaryFragment extends BaseViewFragment implements SettingsView {
  public Unbinder unbinder;

  public SettingsNavigator presenter;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // getPackageInfo throws a checked exception. The whole body rethrows any throwable unchanged
    // instead of wrapping it.
    try {
      super.onActivityCreated(savedInstanceState);

      AppComponent appComponent = getAppSettings();
      // Each component getter is checked, so a missing dependency fails here rather than later
      // inside the presenter.
      Objects.requireNonNull(appComponent);
      Intrinsics.checkNotNullParameter(this, "view");
      Navigator navigator = appComponent.getNavigator();
      Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
      AuthApi authApi = appComponent.getAuthApi();
      Objects.requireNonNull(authApi, "Cannot return null from a non-@Nullable component method");
      TaskExecutor taskExecutor = appComponent.getTaskExecutor();
      Objects.requireNonNull(taskExecutor, "Cannot return null from a non-@Nullable component method");
      ResultProvider resultProvider = appComponent.getResultProvider();
      Objects.requireNonNull(resultProvider, "Cannot return null from a non-@Nullable component method");
      ProfileDataUseCase settingsUseCase = SurveyUseCaseFactory.createTwoFactorStatusUseCase(authApi, taskExecutor, resultProvider);
      SettingsPresenter settingsPresenter = new SettingsPresenter(this, navigator, settingsUseCase);
      Intrinsics.checkNotNullParameter(settingsPresenter, "presenter");
      SettingsSummaryFragment.this.presenter = settingsPresenter;

      View view = getView();
      String versionName = null;
      TextView textView = view == null ? null : view.findViewById(R.id.tvVersionText);

      // A missing context, package name, manager or package info leaves versionName null.
      Context context = getContext();
      if (context != null)
      {
        String packageName = context.getPackageName();
        if (packageName != null)
        {
          Context context1 = getContext();
          if (context1 != null)
          {
            PackageManager packageManager = context1.getPackageManager();

            if (packageManager != null)
            {
              PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
              if (packInfo != null)
              {
                versionName = packInfo.versionName;
              }
            }
          }
        }
      }

      textView.setText(versionName);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(R.layout.fragment_settings_summary, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }

    super.onDestroyView();
  }

  @Override public void onDestroy() {
    // This throws if onActivityCreated never set the presenter.
    getPresenter().destroy();

    super.onDestroy();
  }

  @OnClick({
      R.id.tvPushNotifications,
      R.id.tvPushNotificationsText,
      R.id.tvChangePassword,
      R.id.tvChangePasswordText,
      R.id.tvActivityFeedSetting,
      R.id.tvActivityFeedSettingText,
      R.id.tvActivityTwoStep,
      R.id.tvActivityFeedTwoStepText})
  public final void onViewClick(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    //Prevent multi-tap
    ViewUtils.disableBriefly(view);

    // The icon and its text label share one action per setting. Each case returns without acting
    // once the fragment is detached from its activity.
    switch (view.getId()) {
      case R.id.tvPushNotifications:
      case R.id.tvPushNotificationsText:
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        getPresenter().openNotificationSettings(activity);
        break;

      case R.id.tvChangePassword:
      case R.id.tvChangePasswordText:
        activity = getActivity();
        if (activity == null) return;

        getPresenter().openChangePassword(activity);
        break;

      case R.id.tvActivityFeedSetting:
      case R.id.tvActivityFeedSettingText:
        activity = getActivity();
        if (activity == null) return;

        getPresenter().openActivityFeedSettings(activity);
        break;

      case R.id.tvActivityTwoStep:
      case R.id.tvActivityFeedTwoStepText:
        activity = getActivity();
        if (activity == null) return;

        getPresenter().openAuthSettings(activity);
        break;
    }
  }

  /**
   * This never returns null. While presenter is unset, this path ends in a throw.
   */
  public final SettingsNavigator getPresenter() {
    SettingsNavigator settingsNavigator = presenter;
    if (settingsNavigator != null) {
      return settingsNavigator;
    }

    Intrinsics.throwUninitializedPropertyAccessException("presenter");
    throw null;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
