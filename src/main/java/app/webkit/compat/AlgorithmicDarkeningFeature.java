/*
 * Reports algorithmic darkening as supported from API 33 onward. When the inherited device check
 * passes on API levels below 29, it also reads the installed WebView package info and requires a
 * leading major version of at least 105. On API 26 to 28 the info comes from CropScreenFragment;
 * below 26 it comes from a reflective loader. If no package info is found, the feature is reported
 * off.
 */
package app.webkit.compat;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webkit.WebViewPackages;

public final class AlgorithmicDarkeningFeature extends IapNavigationAction {
    /**
     * The \A anchor matches only digits at the very start, so a versionName of "105.0.1" yields
     * 105.
     */
    public final Pattern versionPattern = Pattern.compile("\\A\\d+");

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
    }

    @Override
    public final boolean isEnabledOnDevice() {
        boolean b = super.isEnabledOnDevice();
        // At API 29 and above, or when the inherited check fails, the inherited result is returned
        // unchanged.
        if (b && Build.VERSION.SDK_INT < 29) {
            int marker = WebViewPackages.marker;
            PackageInfo packageInfo = null;
            if (Build.VERSION.SDK_INT >= 26) {
                packageInfo = CropScreenFragment.getPackageInfo();
            } else {
                try {
                    packageInfo = WebViewPackages.loadPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                }
            }
            if (packageInfo == null) {
                return false;
            }
            // Older WebView builds need a major version of at least 105.
            Matcher matcher = this.versionPattern.matcher(packageInfo.versionName);
            // A versionName that does not start with a digit fails find() and gives false; "104.9"
            // parses to 104 and also gives false.
            if (!matcher.find() || Integer.parseInt(packageInfo.versionName.substring(matcher.start(), matcher.end())) < 105) {
                return false;
            }
            return true;
        }
        return b;
    }
}
