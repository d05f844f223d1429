package app.lorbetro;

import com.talbelix.parkstreet.view.mycompany.MyCompanyFragment;

/**
 * The module of DaggerMyCompanyComponent: the list screen that the presenter it builds drives.
 */
public final class MyCompanyPresenterHolder {
    public final MyCompanyFragment view;

    public MyCompanyPresenterHolder(MyCompanyFragment view) {
        this.view = view;
    }
}
