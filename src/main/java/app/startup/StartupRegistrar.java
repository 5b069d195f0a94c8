/*
 * Hands one instance of each of the 66 StartupTask classes and of ClickHandler to one of two
 * static calls, in a fixed sequence: 50 objects go to b.a_2.a and 17 go to a.a.e_2.a.
 * StartupTask01 through StartupTask06 contribute their shared INSTANCE, and every other class gets
 * a new object. StartupBuilder.build creates a registrar and calls registerAll on it before
 * returning it.
 */
package app.startup;

public final class StartupRegistrar {
    /**
     * Keeps no state, so every call (one per StartupBuilder.build) repeats all 67 calls; the six
     * INSTANCE objects are passed again as the same objects, while the rest are newly created.
     */
    public final void registerAll() {
        b.a_2.a(new StartupTask51());
        // This is the first a.a.e_2.a call; objects sent there are interleaved with the b.a_2.a
        // calls rather than grouped together.
        a.a.e_2.a(StartupTask05.INSTANCE);
        b.a_2.a(new StartupTask42());
        b.a_2.a(new StartupTask44());
        b.a_2.a(new StartupTask45());
        b.a_2.a(new StartupTask33());
        b.a_2.a(new StartupTask35());
        b.a_2.a(new StartupTask29());
        b.a_2.a(new StartupTask47());
        b.a_2.a(new StartupTask49());
        b.a_2.a(new StartupTask31());
        b.a_2.a(new StartupTask48());
        b.a_2.a(new StartupTask46());
        b.a_2.a(new StartupTask43());
        b.a_2.a(new StartupTask40());
        b.a_2.a(StartupTask04.INSTANCE);
        b.a_2.a(new StartupTask41());
        b.a_2.a(new StartupTask36());
        b.a_2.a(new StartupTask38());
        b.a_2.a(new StartupTask34());
        b.a_2.a(new StartupTask39());
        b.a_2.a(new StartupTask37());
        b.a_2.a(new StartupTask50());
        a.a.e_2.a(StartupTask06.INSTANCE);
        a.a.e_2.a(new StartupTask09());
        a.a.e_2.a(new StartupTask11());
        b.a_2.a(StartupTask03.INSTANCE);
        b.a_2.a(new StartupTask54());
        b.a_2.a(new StartupTask60());
        a.a.e_2.a(new StartupTask57());
        a.a.e_2.a(StartupTask01.INSTANCE);
        b.a_2.a(new StartupTask62());
        b.a_2.a(new StartupTask63());
        // ClickHandler is not a StartupTask, but it sits in the b.a_2.a sequence between
        // StartupTask63 and StartupTask53.
        b.a_2.a(new ClickHandler());
        b.a_2.a(new StartupTask53());
        a.a.e_2.a(new StartupTask52());
        b.a_2.a(new StartupTask32());
        b.a_2.a(new StartupTask28());
        b.a_2.a(new StartupTask24());
        a.a.e_2.a(new StartupTask13());
        b.a_2.a(new StartupTask12());
        a.a.e_2.a(new StartupTask58());
        a.a.e_2.a(new StartupTask10());
        a.a.e_2.a(new StartupTask59());
        a.a.e_2.a(new StartupTask20());
        b.a_2.a(StartupTask02.INSTANCE);
        b.a_2.a(new StartupTask56());
        b.a_2.a(new StartupTask23());
        b.a_2.a(new StartupTask19());
        a.a.e_2.a(new StartupTask08());
        b.a_2.a(new StartupTask65());
        b.a_2.a(new StartupTask07());
        a.a.e_2.a(new StartupTask17());
        b.a_2.a(new StartupTask18());
        b.a_2.a(new StartupTask16());
        a.a.e_2.a(new StartupTask61());
        b.a_2.a(new StartupTask64());
        b.a_2.a(new StartupTask66());
        b.a_2.a(new StartupTask25());
        b.a_2.a(new StartupTask26());
        b.a_2.a(new StartupTask27());
        b.a_2.a(new StartupTask30());
        a.a.e_2.a(new StartupTask14());
        a.a.e_2.a(new StartupTask22());
        b.a_2.a(new StartupTask21());
        b.a_2.a(new StartupTask15());
        b.a_2.a(new StartupTask55());
    }
}
