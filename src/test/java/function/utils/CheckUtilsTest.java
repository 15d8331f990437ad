/*
 * Checks the input validators in JudgeInfoUtils and IdCardUtil, giving each one accepted value and
 * the ways it is expected to fail: a wrong prefix, length or character mix, an impossible date,
 * and a wrong check character.
 */
package function.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckUtilsTest {

    @Test
    public void mobileNumbersNeedElevenDigitsFrom13To19() {
        assertTrue(JudgeInfoUtils.isMobilePhoneVerify("13812345678"));
        // Only the second digit differs from the accepted number, and 2 lies outside 3 to 9.
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify("12812345678"));
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify("1381234567"));
        // null is expected to give false rather than throw.
        assertFalse(JudgeInfoUtils.isMobilePhoneVerify(null));
    }

    @Test
    public void passwordsNeedSixLettersAndDigits() {
        assertTrue(JudgeInfoUtils.verifyPassWord("abc123"));
        // Six digits alone fail, so the check wants letters as well as digits.
        assertFalse(JudgeInfoUtils.verifyPassWord("123456"));
        assertFalse(JudgeInfoUtils.verifyPassWord("ab12"));
    }

    @Test
    public void idCardsNeedDateAndCheckCharacter() {
        assertTrue(IdCardUtil.IDCardValidate("11010519491231002X"));
        // The final X is accepted in either case.
        assertTrue(IdCardUtil.IDCardValidate("11010519491231002x"));
        // Only the last character differs from the accepted number, so the check character is
        // compared against the first seventeen.
        assertFalse(IdCardUtil.IDCardValidate("110105194912310021"));
        // The birth date 19491331 has month 13.
        assertFalse(IdCardUtil.IDCardValidate("110105194913310025"));
        assertFalse(IdCardUtil.IDCardValidate("1101051949123100"));
    }
}
