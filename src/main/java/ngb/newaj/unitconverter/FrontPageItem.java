/*
 * Pairs a drawable resource id with its title for one front-page row.
 */
package ngb.newaj.unitconverter;

class FrontPageItem {
    int imageRes;
    String title;
    public FrontPageItem(int imageRes,String title){
        this.imageRes=imageRes;
        this.title=title;
    }
}
