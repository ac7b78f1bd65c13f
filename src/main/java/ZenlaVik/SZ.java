package ZenlaVik;

class SZ {
    static final int ipx = 20;         /* Coordinate origin of initial screen*/
    static final int ipy = 15;
    static final int fw = 800,          /* initial window width, high */
                          fh = 600,
                     fwMin = 200,       /* Minimum width, high*/
                     fhMin = 150,
                      dw = 780,         /*initial dialog width, high */
                      dh = 520;
} //SZ
