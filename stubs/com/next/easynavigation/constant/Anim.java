// Stand-in for EasyNavigationBar (not served): the type of a tab's click animation; tabs switch without animation here, so none is offered.
package com.next.easynavigation.constant;

public enum Anim {
}
