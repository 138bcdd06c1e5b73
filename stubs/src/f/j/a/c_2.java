// Stand-in for haibin CalendarView's package-private CalendarViewDelegate (obfuscated f.j.a.c): the year-view class setting.
package f.j.a;

public class c_2 {
    public String yearViewClassPath = "";
    public Class<?> yearViewClass;

    public String W() {
        return yearViewClassPath;
    }

    public Class<?> V() {
        return yearViewClass;
    }
}
