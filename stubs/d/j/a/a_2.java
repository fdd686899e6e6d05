// Stand-in for the crash-reporting SDK's kit that SplashActivity hands to e.a.a.a.f.a.
package d.j.a;

public class a_2 {
}
