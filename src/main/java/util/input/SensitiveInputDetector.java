/*
 * Decides whether a view's content is sensitive by running a fixed series of checks on TextViews
 * and returning true at the first one that matches. The checks, in order, are: password input type
 * or transformation, a card-like digit string, input types 96, 112 and 3, and finally input type
 * 32 or text matching Android's email pattern. Each check has its own try block and CrashReporter
 * guard, so a check that fails or is switched off counts as false and the next one still runs. A
 * view that is not a TextView, or a throwable that escapes the checks, gives false.
 */
package util.input;

import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import L4.CrashReporter;
import mc.CharDigits;
import mc.RegexMatcher;

/**
 * Detects whether the given view contains sensitive input.
 */
public final class SensitiveInputDetector {

    /**
     * Serves as the key passed to CrashReporter for the per-check guards; the outer guard uses the
     * class itself.
     */
    public static final SensitiveInputDetector instance = new SensitiveInputDetector();

    private SensitiveInputDetector() {}

    public static final boolean isSensitiveInput(View view) {
        SensitiveInputDetector detector = instance;
        // If the class is marked as crashing, the method returns false without looking at the
        // view.
        if (CrashReporter.isCrashing(SensitiveInputDetector.class)) {
            return false;
        }
        try {
            if (view instanceof TextView) {
                TextView view2 = (TextView) view;
                boolean isPassword;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        // The comparison with 128 is exact equality, so an input type with any
                        // extra bits set fails it, although a password transformation method still
                        // matches.
                        isPassword = view2.getInputType() == 128
                                || view2.getTransformationMethod()
                                        instanceof PasswordTransformationMethod;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isPassword = false;
                    }
                } else {
                    isPassword = false;
                }
                if (isPassword) {
                    return true;
                }

                // Card number check: 12 to 19 digits that pass the Luhn checksum
                TextView view3 = (TextView) view;
                boolean isCardNumber = false;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        String inputFieldString = ViewTextUtils.getText(view3);
                        // Whitespace matches are removed first, so a number typed in groups is
                        // judged by its digits, and the 12 to 19 length test applies to the
                        // stripped string.
                        String digits = new RegexMatcher("\\s").replace(inputFieldString, "");
                        int length = digits.length();
                        if (length >= 12 && length <= 19) {
                            int index = length - 1;
                            int sum = 0;
                            boolean doubleDigit = false;
                            // Walks from the last character leftwards, doubling every second
                            // digit. For example, 000000000018 adds 8, then 1 doubled to 2, then
                            // zeros, for a total of 10. Since 10 is divisible by 10, it counts as
                            // a card number.
                            while (true) {
                                if (-1 >= index) {
                                    isCardNumber = sum % 10 == 0;
                                    break;
                                }
                                char charAt = digits.charAt(index);
                                if (!Character.isDigit(charAt)) {
                                    // A non-digit anywhere ends the walk with isCardNumber still
                                    // false.
                                    break;
                                }
                                int digit = CharDigits.digitToInt(charAt);
                                if (doubleDigit) {
                                    digit *= 2;
                                    if (digit > 9) {
                                        // A doubled digit above 9 is reduced to the sum of its
                                        // digits. For example, 7 doubled is 14, and 14 % 10 + 1
                                        // gives 5.
                                        digit = digit % 10 + 1;
                                    }
                                }
                                sum += digit;
                                doubleDigit = !doubleDigit;
                                index--;
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isCardNumber = false;
                    }
                }
                if (isCardNumber) {
                    return true;
                }

                TextView view4 = (TextView) view;
                boolean isType96;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        // Like the check against 128, this and the next two checks use exact
                        // equality and do not match input types that carry extra bits.
                        isType96 = view4.getInputType() == 96;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isType96 = false;
                    }
                } else {
                    isType96 = false;
                }
                if (isType96) {
                    return true;
                }

                TextView view5 = (TextView) view;
                boolean isType112;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        isType112 = view5.getInputType() == 112;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isType112 = false;
                    }
                } else {
                    isType112 = false;
                }
                if (isType112) {
                    return true;
                }

                TextView view6 = (TextView) view;
                boolean isPhone;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        isPhone = view6.getInputType() == 3;
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isPhone = false;
                    }
                } else {
                    isPhone = false;
                }
                if (isPhone) {
                    return true;
                }

                TextView view7 = (TextView) view;
                boolean isEmail;
                if (!CrashReporter.isCrashing(detector)) {
                    try {
                        if (view7.getInputType() == 32) {
                            isEmail = true;
                        } else {
                            String inputFieldString = ViewTextUtils.getText(view7);
                            // Null or empty text skips the pattern and counts as not an email.
                            if (inputFieldString != null && inputFieldString.length() != 0) {
                                // matches requires the whole text to fit the pattern, so an
                                // address surrounded by other text is not detected.
                                isEmail = Patterns.EMAIL_ADDRESS.matcher(inputFieldString).matches();
                            } else {
                                isEmail = false;
                            }
                        }
                    } catch (Throwable th) {
                        CrashReporter.handleThrowable(detector, th);
                        isEmail = false;
                    }
                } else {
                    isEmail = false;
                }
                // This is the last check, so its result is the answer for every TextView that gets
                // this far.
                return isEmail;
            }
            return false;
        } catch (Throwable th2) {
            // A throwable that no per-check block caught, such as one thrown by a CrashReporter
            // call inside the checks, is reported against the class, and the view is treated as
            // not sensitive.
            CrashReporter.handleThrowable(SensitiveInputDetector.class, th2);
            return false;
        }
    }
}
