// Stand-in for the image-slider library's indicator animations (obfuscated name as Quiz uses it).
package d.r.a;

public enum b_2 { DROP }
