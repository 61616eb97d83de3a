/*
 * Read-only holder for one int, fixed at construction.
 */
package pl.belrador.app.activities.events;

public class IntValue {
    private int value;

    public IntValue(int value){
        this.value = value;
    }

    public int getValue(){
        return value;
    }
}
