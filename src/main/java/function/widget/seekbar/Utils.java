package function.widget.seekbar;

public class Utils {

    /** A nickname for a small label: more than 8 characters are cut to 8 plus "..."; null gives "". */
    public static String getFormatNickname(String nickname) {
        if (nickname == null || nickname.isEmpty()) {
            return "";
        }
        return nickname.length() > 8 ? nickname.substring(0, 8) + "..." : nickname;
    }
}
