// Stand-in for androidx.activity's ComponentActivity (renamed activity.BaseActivity by the shrinker).
package activity;

import android.app.Activity;

public class BaseActivity extends Activity {
}
