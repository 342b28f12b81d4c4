// Stand-in for com.zipoapps:premium-helper (billing; not served by any registry here): nothing is bought, so premium is false.
package com.zipoapps.premiumhelper;

public final class d_2 {
    /** Gives the one premium helper through a(). */
    public static final Holder D = new Holder();

    /** The purchase state the helper keeps. */
    public final Purchases i_3 = new Purchases();

    private d_2() {
    }

    public static final class Holder {
        private d_2 helper;

        public synchronized d_2 a() {
            if (helper == null) {
                helper = new d_2();
            }
            return helper;
        }
    }

    public static final class Purchases {
        /** Whether premium was bought: never here, where there is no store to buy it from. */
        public boolean h() {
            return false;
        }
    }
}
