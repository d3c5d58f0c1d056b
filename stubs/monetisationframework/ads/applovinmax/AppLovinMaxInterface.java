// Stand-in for the monetisation framework's AppLovin callbacks; the AppLovin SDK is not served here.
package monetisationframework.ads.applovinmax;

public interface AppLovinMaxInterface {

    void nativeInterstitialClose();
}
