package rainbow.wind.utils.location;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A province from assets/province.json (Gson fills the name); the picker shows its name.
 */
public class JsonBean implements IPickerViewData {

    private String name;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
