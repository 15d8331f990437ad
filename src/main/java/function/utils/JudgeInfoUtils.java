package function.utils;

import java.util.regex.Pattern;

/** Checks of what the user types in sign-in and form screens. */
public class JudgeInfoUtils {

    /** Mainland mobile numbers: 11 digits, "1" then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** At least six characters, letters and digits only, with at least one of each. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,}$");

    public static boolean isMobilePhoneVerify(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    public static boolean verifyPassWord(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
