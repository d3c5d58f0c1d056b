// Stand-in for the monetisation framework's NetworkChangeReceiver; the ad services are not served here,
// so there are no ads to reload and it does nothing.
package monetisationframework.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
