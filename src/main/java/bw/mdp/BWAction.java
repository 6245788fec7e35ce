/*
 * Lists the six ship actions, each tagged with a single display character.
 */
package bw.mdp;

public enum BWAction {
    NORTH ('^'),
    SOUTH ('v'),
    EAST ('>'),
    WEST ('<'),
    ACCELERATE ('+'),
    BRAKE ('-');

    public final char asCharacter;

    BWAction(char asCharacter){
        this.asCharacter = asCharacter;
    }
}
