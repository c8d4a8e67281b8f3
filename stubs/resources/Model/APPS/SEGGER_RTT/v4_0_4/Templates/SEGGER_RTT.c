/* Stand-in for the RTT library's source SEGGER_RTT.c, target-side C that no registry here serves. */
