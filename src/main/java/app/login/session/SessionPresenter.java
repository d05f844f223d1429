/*
 * View contract for the session screen: showData forwards the received SessionView to
 * setPresenter, and the presenter calls back for context, progress display and profile navigation.
 */
package app.login.session;

import android.content.Context;

import com.talbelix.parkstreet.navigation.Navigator;

import presentation.base.BaseView;
import presentation.base.DataView;

 public interface SessionPresenter extends DataView<SessionView>, BaseView{

     void setPresenter(Object presenter);

     Context getViewContext();

     @Override
     default void showData(SessionView presenter) {
         setPresenter(presenter);
     }

     void openProfile(Navigator navigator);

    void hideProgress();

    void showProgress();

}
