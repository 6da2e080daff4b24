/*
 * Robolectric tests that pin down which strings the app's email check accepts, and what symbol a
 * currency code maps to, with null for an unknown code.
 */
package infrastructure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void emailRuleTakesAddressesWithADomainOnly() {
        // RuntimeEnvironment.getApplication() supplies the Application context that getInstance
        // takes, which is why the class needs the Robolectric runner.
        AppComman appComman = AppComman.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(appComman.isEmailValid("mia.k-r@mail.example.com"));
        // Each rejected case differs from the accepted address in one way: no dot in the domain, a
        // space, or an empty part before the @.
        assertFalse(appComman.isEmailValid("mia@example"));
        assertFalse(appComman.isEmailValid("mia example.com"));
        assertFalse(appComman.isEmailValid("@example.com"));
    }

    @Test
    public void currencySymbolComesFromALocaleOfTheCurrencyAndUnknownCodesGiveNone() {
        // endsWith and contains accept either a bare symbol or a prefixed one such as "US$".
        assertTrue(CurrencyUtils.getCurrencySymbol("USD").endsWith("$"));
        assertTrue(CurrencyUtils.getCurrencySymbol("EUR").contains("€"));
        assertNull(CurrencyUtils.getCurrencySymbol("XYZ1"));
    }
}
