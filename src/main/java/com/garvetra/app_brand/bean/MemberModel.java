package com.garvetra.app_brand.bean;

import java.io.Serializable;

/**
 * A member (store, follower) row of a list; the rows bind no fields of it yet.
 */
public class MemberModel implements Serializable {
}
