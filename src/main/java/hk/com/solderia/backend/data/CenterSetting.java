/*
 * Pairs a center key with a parameter name and its value as text; the class only stores and
 * returns them, so any parsing of the value falls to its callers.
 */
package hk.com.solderia.backend.data;

/**
 * One named setting of one center.
 */
public class CenterSetting {

    private int centerkey;
    private String parametername;
    private String parametervalue;

    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public String getParametername() {
        return parametername;
    }

    public void setParametername(String parametername) {
        this.parametername = parametername;
    }

    public String getParametervalue() {
        return parametervalue;
    }

    public void setParametervalue(String parametervalue) {
        this.parametervalue = parametervalue;
    }
}
