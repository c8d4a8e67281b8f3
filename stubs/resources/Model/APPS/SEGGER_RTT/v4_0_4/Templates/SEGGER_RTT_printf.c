/* Stand-in for the RTT library's printf SEGGER_RTT_printf.c, target-side C that no registry here serves. */
