package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base host for fragments: AndroidX's AppCompatActivity under the name the base activity extends.
 */
public abstract class LoaderHostFragment extends AppCompatActivity {
}
