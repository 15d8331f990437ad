/*
 * Implements the o.a callback so that an o can hand a location fix to the engine e. While e's f()
 * check holds, the fix may first be relabeled from ad's timestamps. A copy, possibly enriched from
 * the com.baidu.location.f.f provider, goes to e with code 29, and the original goes to e's ae.
 * Afterwards, and independently of f(), e's d() is called once both of ad's timestamps are stale.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

class f implements o.a {
    final e a;

    f(e engine) {
        this.a = engine;
    }

    @Override
    public void a(BDLocation location) {
        if (this.a.f()) {
            // When ad.c is more than 20 s old but ad.e_3 is under 10 s old, the fix is relabeled
            // as type 61 and its floor and building fields are cleared. This happens before the
            // copy below, so both the forwarded copy and the object passed to ae carry the change.
            if (this.a.ad != null && System.currentTimeMillis() - this.a.ad.c > 20000 && System.currentTimeMillis() - this.a.ad.e_3 < 10000) {
                location.setLocType(61);
                location.setFloor(null);
                location.setBuildingID(null);
                location.setBuildingName(null);
            }
            BDLocation bDLocation = new BDLocation(location);
            // Only the copy is enriched: if k() is true and the string is non-null, it takes type
            // 61 plus satellite count, speed, altitude and direction from a BDLocation built from
            // that string.
            if (com.baidu.location.f.f.a().k()) {
                String gpsLocation = com.baidu.location.f.f.a().g();
                if (gpsLocation != null) {
                    BDLocation bDLocation2 = new BDLocation(gpsLocation);
                    bDLocation.setLocType(61);
                    bDLocation.setSatelliteNumber(bDLocation2.getSatelliteNumber());
                    bDLocation.setSpeed(bDLocation2.getSpeed());
                    bDLocation.setAltitude(bDLocation2.getAltitude());
                    bDLocation.setDirection(bDLocation2.getDirection());
                }
            }
            e.access$14300(this.a, bDLocation, 29);
            this.a.ae.a(location);
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Runs whether or not f() passed. d() is called once both ad.c and ad.e_3 are more than 30
        // s in the past, and a null ad skips it.
        if (this.a.ad != null && currentTimeMillis - this.a.ad.c > 30000 && currentTimeMillis - this.a.ad.e_3 > 30000) {
            this.a.d();
        }
    }
}
