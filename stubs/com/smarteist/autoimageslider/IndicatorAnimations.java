// Stand-in for the image-slider library's indicator animations (the one Quiz uses).
package com.smarteist.autoimageslider;

public enum IndicatorAnimations { DROP }
