/*
 * Holds a single header text string, set through the constructor.
 */
package rainbow.wind.binder.model.land;

/**
 * 新闻详情 竖屏风景锦鲤列表header
 */
public class SplendidHeaderTextData {

    public String headerText;


    public SplendidHeaderTextData(String headerText){
        this.headerText = headerText;
    }
}
