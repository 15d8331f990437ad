/*
 * Implements l.a to turn each step reading (ang, step, dx, timestamp) into a type-161 indoor
 * location while engine flag n is set. The reading goes to ad and then through mapversion.a.a.a
 * together with floor w. A result whose first element is 0 updates H and I, appends an h record to
 * M, increments u and publishes a "dr2" copy, either through U or through e with code 21. The
 * method is synchronized, so readings on one g are handled one at a time.
 */
package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.util.Date;

class g implements l.a {
    final e a_4;

    g(e engine) {
        this.a_4 = engine;
    }

    @Override
    public synchronized void a(double ang, double step, double dx, long timestamp) {
        if (this.a_4.n) {
            // J is reset on every reading while n is set, even when the result below is dropped.
            this.a_4.J = 0.4d;
            this.a_4.ad.a(ang, step, dx, timestamp);
            double[] res = com.baidu.location.indoor.mapversion.a.a.a(this.a_4.w, ang, step, dx);
            if (res != null) {
                // Only a result whose first element is exactly 0 is used. A null array or any
                // other first value drops the reading after ad and J have already been updated.
                if (res[0] != -1.0d && res[0] == 0.0d) {
                    // res[2] serves as latitude and res[1] as longitude, both here and in the
                    // location built below.
                    this.a_4.I = res[2];
                    this.a_4.H = res[1];
                    // M is cleared entirely once it holds more than 50 entries, so it holds at
                    // most 51 after the add: 50 entries grow to 51, and the next reading clears
                    // the list and leaves 1.
                    if (this.a_4.M.size() > 50) {
                        this.a_4.M.clear();
                    }
                    this.a_4.M.add(this.a_4.new h(this.a_4.j.d(), ang, dx, step));
                    this.a_4.u++;
                    try {
                        BDLocation bDLocation = new BDLocation();
                        bDLocation.setLocType(161);
                        bDLocation.setLatitude(res[2]);
                        bDLocation.setLongitude(res[1]);
                        bDLocation.setDirection((float) dx);
                        Date date = new Date();
                        bDLocation.setTime(this.a_4.b_3.format(date));
                        bDLocation.setFloor(this.a_4.w);
                        bDLocation.setBuildingID(this.a_4.x);
                        bDLocation.setBuildingName(this.a_4.z_2);
                        bDLocation.setParkAvailable(this.a_4.C);
                        bDLocation.setIndoorLocMode(true);
                        if (this.a_4.T) {
                            bDLocation.setRadius(8.0f);
                        } else {
                            bDLocation.setRadius(15.0f);
                        }
                        // Attaches the whole res array under key "res" alongside the named fields:
                        // radius res[5], direction res[6] and speed res[8].
                        bDLocation.setFusionLocInfo("res", res);
                        bDLocation.setRadius((float) res[5]);
                        bDLocation.setDirection((float) res[6]);
                        bDLocation.setSpeed((float) res[8]);
                        bDLocation.setNetworkLocationType("dr");
                        // The published copy is labeled "dr2", while the original keeps "dr" for
                        // the ad check below. U receives the copy only when it exists and its c()
                        // is true; otherwise the copy goes to e with code 21.
                        BDLocation bDLocation2 = new BDLocation(bDLocation);
                        bDLocation2.setNetworkLocationType("dr2");
                        if (this.a_4.U == null || !this.a_4.U.c()) {
                            e.access$14300(this.a_4, bDLocation2, 21);
                        } else {
                            this.a_4.U.a(bDLocation2);
                        }
                        // A false result from the ad check on the original with radius res[5]
                        // makes the engine call d(). Any exception while building or publishing is
                        // swallowed, and M and u have already been updated by then.
                        if (!e.e_2.access$13400(this.a_4.ad, bDLocation, res[5], "dr")) {
                            this.a_4.d();
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        }
    }
}
