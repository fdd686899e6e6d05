// Stand-in for the image-slider library's page transformations (the one Quiz uses).
package com.smarteist.autoimageslider;

public enum SliderAnimations { DEPTHTRANSFORMATION }
