/*
 * Tracks incoming location fixes and computes a correction vector over latitude and longitude
 * using the small pair type b. a(BDLocation) records each fix: c and d take the raw fix, e keeps
 * the first fix, and j keeps a running position. j jumps to fixes more than 10 m away and
 * otherwise moves halfway toward them. The private a(b) combines the gap between d and a given
 * point with an accumulated sum and a change term. b() resets that state, and a() does the same
 * after removing runnable o from handler m while flag l is set.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class o {
    a a;
    BDLocation c;
    long b = 450;
    private b d = null;
    b e = null;
    private b f = new b();
    private b g = new b();
    private b h = new b();
    private b i = new b();
    BDLocation j = null;
    long k = -1;
    private boolean l = false;
    /**
     * The no-argument Handler binds to the current thread's Looper, so an o must be created on a
     * thread that has one.
     */
    Handler m = new Handler();
    private Runnable n = new p(this);
    Runnable o = new q(this);

    /**
     * A latitude/longitude pair (a, b). Every arithmetic method returns a new b and leaves both
     * operands unchanged.
     */
    class b {
        public double a = 0.0d;
        public double b = 0.0d;

        public b() {
        }

        public b(double a, double b) {
            this.a = a;
            this.b = b;
        }

        public b(b other) {
            this.a = other.a;
            this.b = other.b;
        }

        public b a(double factor) {
            return new b(this.a * factor, this.b * factor);
        }

        public b a(b other) {
            return new b(this.a - other.a, this.b - other.b);
        }

        public b b(b other) {
            return new b(this.a + other.a, this.b + other.b);
        }

        /**
         * True only when both components are non-zero and below limit in absolute value. With
         * limit 0.001, (0.0005, -0.0002) passes and (0, 0.0005) fails.
         */
        public boolean b(double limit) {
            double abs = Math.abs(this.a);
            double abs2 = Math.abs(this.b);
            return abs > 0.0d && abs < limit && abs2 > 0.0d && abs2 < limit;
        }
    }

    /**
     * Returns null until a(BDLocation) has set d. offset is d minus point, and i accumulates every
     * offset. change is h minus f, the two offsets stored before this call, and it is taken before
     * h is replaced. The result is 0.2·offset + 0.01·sum − 0.02·change. For example, offset (1,0),
     * sum (3,0) and change (0.5,0) give (0.2 + 0.03 − 0.01, 0) = (0.22, 0).
     */
    private b a(b point) {
        b measured = this.d;
        if (measured == null || point == null) {
            return null;
        }
        b offset = measured.a(point);
        this.i = this.i.b(offset);
        b change = this.h.a(this.f);
        this.f = new b(this.h);
        this.h = new b(offset);
        return offset.a(0.2d).b(this.i.a(0.01d)).b(change.a(-0.02d));
    }

    /**
     * Static bridge that lets other classes in the package reach the private a(b).
     */
    static b access$13200(o smoother, b point) {
        return smoother.a(point);
    }

    /**
     * Acts only while l is true: it clears l, drops any pending o runnable from m and resets
     * through b(). With l false it does nothing.
     */
    public void a() {
        if (this.l) {
            this.l = false;
            this.m.removeCallbacks(this.o);
            b();
        }
    }

    public void a(long interval) {
        this.b = interval;
    }

    public interface a {
        void a(BDLocation bDLocation);
    }

    /**
     * Synchronized so that c, d, e and j change together. e is set only by the first fix after
     * creation or after b().
     */
    public synchronized void a(BDLocation bDLocation) {
        double latitude = bDLocation.getLatitude();
        double longitude = bDLocation.getLongitude();
        this.c = bDLocation;
        this.d = new b(latitude, longitude);
        if (this.e == null) {
            this.e = new b(latitude, longitude);
        }
        if (this.j == null) {
            this.j = new BDLocation(bDLocation);
        } else {
            double prevLatitude = this.j.getLatitude();
            double prevLongitude = this.j.getLongitude();
            double newLatitude = bDLocation.getLatitude();
            double newLongitude = bDLocation.getLongitude();
            float[] results = new float[2];
            Location.distanceBetween(prevLatitude, prevLongitude, newLatitude, newLongitude, results);
            // results[0] is the distance in metres. Beyond 10 m, j is replaced; otherwise j is
            // averaged, so a latitude moving from 0 to 0.00004 makes j 0.00002.
            if (((double) results[0]) > 10.0d) {
                this.j.setLatitude(newLatitude);
                this.j.setLongitude(newLongitude);
            } else {
                this.j.setLatitude((prevLatitude + newLatitude) / 2.0d);
                this.j.setLongitude((prevLongitude + newLongitude) / 2.0d);
            }
        }
    }

    /**
     * Leaves c, j, l and the handler untouched; a() pairs this reset with stopping the runnable.
     */
    public void b() {
        this.k = -1;
        this.e = null;
        this.d = null;
        this.f = new b();
        this.g = new b();
        this.h = new b();
        this.i = new b();
    }

    public boolean c() {
        return this.l;
    }
}
