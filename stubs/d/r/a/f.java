// Stand-in for the image-slider library's page transformations (obfuscated name as Quiz uses it).
package d.r.a;

public enum f { DEPTHTRANSFORMATION }
